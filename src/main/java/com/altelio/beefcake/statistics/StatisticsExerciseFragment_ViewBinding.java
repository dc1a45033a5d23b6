/*
 * Connects the view fields of a StatisticsExerciseFragment to views found in a source object. The
 * constructor keeps the target and assigns each field by integer view ID and expected class.
 * unbind sets those same fields to null and then drops the target, so each binding can be unbound
 * only once.
 */
package com.altelio.beefcake.statistics;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class StatisticsExerciseFragment_ViewBinding<T extends StatisticsExerciseFragment> implements Unbinder {
  /**
   * Holds a non-null target from construction until the first unbind; a null value marks the
   * bindings as cleared.
   */
  protected T target;

  public StatisticsExerciseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up the view with this ID in source and casts it to the given
    // class. The quoted field name goes into the error Butter Knife throws when the view is
    // missing or has the wrong type. Because the assignments run in order, such a failure leaves
    // the earlier fields set and the later ones unassigned.
    target.spExercises = finder.findRequiredViewAsType(source, 2131624377, "field 'spExercises'", Spinner.class);
    target.spDataset = finder.findRequiredViewAsType(source, 2131624384, "field 'spDataset'", Spinner.class);
    target.pbGraphs = finder.findRequiredViewAsType(source, 2131624392, "field 'pbGraphs'", ProgressBar.class);
    target.etSetRm1 = finder.findRequiredViewAsType(source, 2131624399, "field 'etSetRm1'", EditText.class);
    target.ibUnlockPro = finder.findRequiredViewAsType(source, 2131624378, "field 'ibUnlockPro'", Button.class);
    target.ibUnlockPro2 = finder.findRequiredViewAsType(source, 2131624385, "field 'ibUnlockPro2'", Button.class);
    target.llExerciseStatsContatinerEmpty = finder.findRequiredViewAsType(source, 2131624379, "field 'llExerciseStatsContatinerEmpty'", LinearLayout.class);
    target.llExerciseStatsContatiner = finder.findRequiredViewAsType(source, 2131624380, "field 'llExerciseStatsContatiner'", LinearLayout.class);
    target.llSelectionContainer = finder.findRequiredViewAsType(source, 2131624376, "field 'llSelectionContainer'", LinearLayout.class);
    target.llLogContainer = finder.findRequiredViewAsType(source, 2131624395, "field 'llLogContainer'", LinearLayout.class);
    target.llExerciseSessionTableView = finder.findRequiredViewAsType(source, 2131624394, "field 'llExerciseSessionTableView'", LinearLayout.class);
    target.llExerciseSessionChartView = finder.findRequiredViewAsType(source, 2131624393, "field 'llExerciseSessionChartView'", LinearLayout.class);
    target.llChartContainer = finder.findRequiredViewAsType(source, 2131624383, "field 'llChartContainer'", LinearLayout.class);
    target.llExerciseTotalTableView = finder.findRequiredViewAsType(source, 2131624382, "field 'llExerciseTotalTableView'", LinearLayout.class);
    target.llTotalContainer = finder.findRequiredViewAsType(source, 2131624381, "field 'llTotalContainer'", LinearLayout.class);
    target.llExerciseLogTableView = finder.findRequiredViewAsType(source, 2131624396, "field 'llExerciseLogTableView'", LinearLayout.class);
    target.llRmTableView = finder.findRequiredViewAsType(source, 2131624402, "field 'llRmTableView'", LinearLayout.class);
    target.llRmContainer = finder.findRequiredViewAsType(source, 2131624397, "field 'llRmContainer'", LinearLayout.class);
    // The five aggregation buttons and the selection label are bound in the same way, each by its
    // own ID; none of these lines sets a listener.
    target.btnAggregationYear = finder.findRequiredViewAsType(source, 2131624386, "field 'btnAggregationYear'", Button.class);
    target.btnAggregationMonth = finder.findRequiredViewAsType(source, 2131624387, "field 'btnAggregationMonth'", Button.class);
    target.btnAggregationWeek = finder.findRequiredViewAsType(source, 2131624388, "field 'btnAggregationWeek'", Button.class);
    target.btnAggregationDay = finder.findRequiredViewAsType(source, 2131624389, "field 'btnAggregationDay'", Button.class);
    target.btnAggregationSession = finder.findRequiredViewAsType(source, 2131624390, "field 'btnAggregationSession'", Button.class);
    target.tvAggregationSelection = finder.findRequiredViewAsType(source, 2131624391, "field 'tvAggregationSelection'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, 2131624403, "field 'progressBar'", ProgressBar.class);
    target.rm1Minus = finder.findRequiredViewAsType(source, 2131624398, "field 'rm1Minus'", Button.class);
    target.rm1Plus = finder.findRequiredViewAsType(source, 2131624401, "field 'rm1Plus'", Button.class);
  }

  @Override
  public void unbind() {
    // The field is read once into a local variable. A null value means unbind has already run, so
    // a second call throws IllegalStateException and does not pass silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the fragment's references to its views. This list must
    // match the constructor's assignments field for field, or an unlisted field would keep its
    // view after unbinding.
    target.spExercises = null;
    target.spDataset = null;
    target.pbGraphs = null;
    target.etSetRm1 = null;
    target.ibUnlockPro = null;
    target.ibUnlockPro2 = null;
    target.llExerciseStatsContatinerEmpty = null;
    target.llExerciseStatsContatiner = null;
    target.llSelectionContainer = null;
    target.llLogContainer = null;
    target.llExerciseSessionTableView = null;
    target.llExerciseSessionChartView = null;
    target.llChartContainer = null;
    target.llExerciseTotalTableView = null;
    target.llTotalContainer = null;
    target.llExerciseLogTableView = null;
    target.llRmTableView = null;
    target.llRmContainer = null;
    target.btnAggregationYear = null;
    target.btnAggregationMonth = null;
    target.btnAggregationWeek = null;
    target.btnAggregationDay = null;
    target.btnAggregationSession = null;
    target.tvAggregationSelection = null;
    target.progressBar = null;
    target.rm1Minus = null;
    target.rm1Plus = null;

    // The target is cleared last, after every field is nulled. Any later call to unbind then fails
    // the check at the top, and this binding no longer refers to the fragment.
    this.target = null;
  }
}
