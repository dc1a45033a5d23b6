package com.altelio.beefcake.statistics;

import android.app.Activity;
import android.util.Log;

import com.altelio.beefcake.common.Enums;
import com.altelio.beefcake.shared.ExerciseInputType;
import com.altelio.beefcake.statistics.common.ExerciseStats;
import com.altelio.beefcake.statistics.common.ExerciseStatsDay;
import com.altelio.beefcake.statistics.common.ExerciseStatsMonth;
import com.altelio.beefcake.statistics.common.ExerciseStatsRm;
import com.altelio.beefcake.statistics.common.ExerciseStatsWeek;
import com.altelio.beefcake.statistics.common.ExerciseStatsYear;
import com.altelio.beefcake.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Util class for exercise statistics
 * Has methods to format data for the view
 */
public class StatisticsExerciseUtils
{
    /**
     * Identity list of the 29 available column ids, with 0 being the date. Its length sets the
     * size of the arrays from toFlagArray and toIndexArray, so a new column needs an entry here
     * and a branch in every extraction chain below.
     */
    public static final int[] columnIndices = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28};

    /**
     * Converts a list of aggregated stats into an array of dates
     * @param stats  A list of stats records
     * @return Array of stats record dates
     */
    public static <T> Date[] toDates(final List<T> stats)
    {
        // Elements are cast, so the list must hold ExerciseStats records; any other element throws
        // ClassCastException. An empty list gives an empty array.
        Date[] dates = new Date[stats.size()];
        for (int i = 0; i < stats.size(); i++)
        {
            dates[i] = ((ExerciseStats)stats.get(i)).getDate();
        }
        return dates;
    }

    /**
     * Converts a list of aggregated stats into an array of years
     * @param stats  A list of stats records, one for each year
     * @return Array of ints with the year for the stats at the given index
     */
    public static <T> int[] toYears(final List<T> stats)
    {
        int[] years = new int[stats.size()];
        for (int i = 0; i < stats.size(); i++)
        {
            // Each element must be an ExerciseStatsYear, or the cast throws.
            years[i] = ((ExerciseStatsYear)stats.get(i)).getYear();
        }
        return years;
    }

    /**
     * Converts a list of aggregated stats into an array of months
     * @param stats  A list of stats records, one for each month
     * @return Array of ints with the month for the stats at the given index
     */
    public static <T> int[] toMonths(final List<T> stats)
    {
        int[] months = new int[stats.size()];
        for (int i = 0; i < stats.size(); i++)
        {
            // Each element must be an ExerciseStatsMonth, or the cast throws.
            months[i] = ((ExerciseStatsMonth)stats.get(i)).getMonth();
        }
        return months;
    }

    /**
     * Converts a list of aggregated stats into an array of weeks
     * @param stats  A list of stats records, one for each week
     * @return Array of ints with the week for the stats at the given index
     */
    public static <T> int[] toWeeks(final List<T> stats)
    {
        int[] weeks = new int[stats.size()];
        for (int i = 0; i < stats.size(); i++)
        {
            // Each element must be an ExerciseStatsWeek, or the cast throws.
            weeks[i] = ((ExerciseStatsWeek)stats.get(i)).getWeek();
        }
        return weeks;
    }

    /**
     * Converts a list of aggregated stats into an array of day numbers. Each element must be an
     * ExerciseStatsDay, and an empty list gives an empty array.
     */
    public static <T> int[] toDays(final List<T> stats)
    {
        int[] days = new int[stats.size()];
        for (int i = 0; i < stats.size(); i++)
        {
            days[i] = ((ExerciseStatsDay)stats.get(i)).getDay();
        }
        return days;
    }

    /**
     * Converts a list of aggregated stats into a list of arrays of data sets for each stats column requested in the displayed columns
     * @param displayedColumns Order of columns to convert
     * @param stats  List of stats records
     * @return List of arrays of doubles with the data set from each stats record, grouped by the stats column
     */
    public static <T> List<double[]> collectSeries(int[] displayedColumns, final List<T> stats, int columns, boolean[] visibleColumns)
    {
        // All column graphs need to be in the same array list, so the indexes of each column list must match
        List<double[]> columnLists = new ArrayList<>();

        // create a data array for each column
        for (int i = 0; i < columns; i++)
        {
            // Every series has one slot per record, so all series stay aligned by record index.
            // Slots of hidden columns stay 0.0.
            columnLists.add(new double[stats.size()]);
        }

        // go through all (aggregated) stats records
        for (int stat = 0; stat < stats.size(); stat++)
        {
            // get (aggregated) stats
            ExerciseStats e = (ExerciseStats) stats.get(stat);

            // Adds all values to the correct column list for the graph
            if (visibleColumns[1]) columnLists.get(displayedColumns[1] - 1)[stat] = (e.getWorkoutCount());
            // Positions count the date as 0, so 1 is subtracted to address the series list. A
            // visible column's position must lie between 1 and columns, and both arrays need at
            // least 29 entries. Example: reps at position 1 fills the first series.
            if (visibleColumns[2]) columnLists.get(displayedColumns[2] - 1)[stat] = (e.getSetCount());
            if (visibleColumns[3]) columnLists.get(displayedColumns[3] - 1)[stat] = (e.getMaxWeight());
            if (visibleColumns[4]) columnLists.get(displayedColumns[4] - 1)[stat] = (e.getMinWeight());
            if (visibleColumns[5]) columnLists.get(displayedColumns[5] - 1)[stat] = (e.getWeightPerRep());
            if (visibleColumns[6]) columnLists.get(displayedColumns[6] - 1)[stat] = (e.getTotalWeight());
            if (visibleColumns[7]) columnLists.get(displayedColumns[7] - 1)[stat] = (e.getMaxOneRm());
            if (visibleColumns[8]) columnLists.get(displayedColumns[8] - 1)[stat] = (e.getMinOneRm());
            if (visibleColumns[9]) columnLists.get(displayedColumns[9] - 1)[stat] = (e.getOneRmPerSet());
            if (visibleColumns[10]) columnLists.get(displayedColumns[10] - 1)[stat] = (e.getTotalOneRm());
            if (visibleColumns[11]) columnLists.get(displayedColumns[11] - 1)[stat] = (e.getMaxReps());
            if (visibleColumns[12]) columnLists.get(displayedColumns[12] - 1)[stat] = (e.getMinReps());
            if (visibleColumns[13]) columnLists.get(displayedColumns[13] - 1)[stat] = (e.getRepsPerSet());
            if (visibleColumns[14]) columnLists.get(displayedColumns[14] - 1)[stat] = (e.getTotalReps());
            if (visibleColumns[15]) columnLists.get(displayedColumns[15] - 1)[stat] = (e.getMaxTime());
            if (visibleColumns[16]) columnLists.get(displayedColumns[16] - 1)[stat] = (e.getMinTime());
            if (visibleColumns[17]) columnLists.get(displayedColumns[17] - 1)[stat] = (e.getTimePerSet());
            if (visibleColumns[18]) columnLists.get(displayedColumns[18] - 1)[stat] = (e.getTotalTime());
            if (visibleColumns[19]) columnLists.get(displayedColumns[19] - 1)[stat] = (e.getMaxDistance());
            if (visibleColumns[20]) columnLists.get(displayedColumns[20] - 1)[stat] = (e.getMinDistance());
            if (visibleColumns[21]) columnLists.get(displayedColumns[21] - 1)[stat] = (e.getDistancePerSet());
            if (visibleColumns[22]) columnLists.get(displayedColumns[22] - 1)[stat] = (e.getTotalDistance());
            if (visibleColumns[23]) columnLists.get(displayedColumns[23] - 1)[stat] = (e.getSetsPerWorkout());
            if (visibleColumns[24]) columnLists.get(displayedColumns[24] - 1)[stat] = (e.getWeightPerWorkout());
            if (visibleColumns[25]) columnLists.get(displayedColumns[25] - 1)[stat] = (e.getOneRmPerWorkout());
            if (visibleColumns[26]) columnLists.get(displayedColumns[26] - 1)[stat] = (e.getRepsPerWorkout());
            if (visibleColumns[27]) columnLists.get(displayedColumns[27] - 1)[stat] = (e.getTimePerWorkout());
            if (visibleColumns[28]) columnLists.get(displayedColumns[28] - 1)[stat] = (e.getDistancePerWorkout());
        }
        return columnLists;
    }

    /**
     * Select stats from an exercise stats record and returns graph data values in the given column order.
     * @param displayedColumns Order of data graphs
     * @param stat  Preformatted exercise stats
     * @param columns Length of display values
     * @return An array of values that can be assigned to the data graphs
     */
    public static double[] extractValues(int[] displayedColumns, final ExerciseStats stat, int columns, boolean[] includeColumns)
    {
        // One slot fewer than columns, because the date has no graph value. Visible positions must
        // lie in 1..columns-1, and slots of excluded columns stay 0.0.
        double[] returnArray = new double[columns - 1];

        // the first column in the selected metrics is date, which is separate from the graphs
        // adds visible selected stats to array for graph data
        if (includeColumns[1]) returnArray[displayedColumns[1] - 1] = (stat.getWorkoutCount());
        if (includeColumns[2]) returnArray[displayedColumns[2] - 1] = (stat.getSetCount());
        if (includeColumns[3]) returnArray[displayedColumns[3] - 1] = (stat.getMaxWeight());
        if (includeColumns[4]) returnArray[displayedColumns[4] - 1] = (stat.getMinWeight());
        if (includeColumns[5]) returnArray[displayedColumns[5] - 1] = (stat.getWeightPerRep());
        if (includeColumns[6]) returnArray[displayedColumns[6] - 1] = (stat.getTotalWeight());
        if (includeColumns[7]) returnArray[displayedColumns[7] - 1] = (stat.getMaxOneRm());
        if (includeColumns[8]) returnArray[displayedColumns[8] - 1] = (stat.getMinOneRm());
        if (includeColumns[9]) returnArray[displayedColumns[9] - 1] = (stat.getOneRmPerSet());
        if (includeColumns[10]) returnArray[displayedColumns[10] - 1] = (stat.getTotalOneRm());
        if (includeColumns[11]) returnArray[displayedColumns[11] - 1] = (stat.getMaxReps());
        if (includeColumns[12]) returnArray[displayedColumns[12] - 1] = (stat.getMinReps());
        if (includeColumns[13]) returnArray[displayedColumns[13] - 1] = (stat.getRepsPerSet());
        if (includeColumns[14]) returnArray[displayedColumns[14] - 1] = (stat.getTotalReps());
        if (includeColumns[15]) returnArray[displayedColumns[15] - 1] = (stat.getMaxTime());
        if (includeColumns[16]) returnArray[displayedColumns[16] - 1] = (stat.getMinTime());
        if (includeColumns[17]) returnArray[displayedColumns[17] - 1] = (stat.getTimePerSet());
        if (includeColumns[18]) returnArray[displayedColumns[18] - 1] = (stat.getTotalTime());
        if (includeColumns[19]) returnArray[displayedColumns[19] - 1] = (stat.getMaxDistance());
        if (includeColumns[20]) returnArray[displayedColumns[20] - 1] = (stat.getMinDistance());
        if (includeColumns[21]) returnArray[displayedColumns[21] - 1] = (stat.getDistancePerSet());
        if (includeColumns[22]) returnArray[displayedColumns[22] - 1] = (stat.getTotalDistance());
        if (includeColumns[23]) returnArray[displayedColumns[23] - 1] = (stat.getSetsPerWorkout());
        if (includeColumns[24]) returnArray[displayedColumns[24] - 1] = (stat.getWeightPerWorkout());
        if (includeColumns[25]) returnArray[displayedColumns[25] - 1] = (stat.getOneRmPerWorkout());
        if (includeColumns[26]) returnArray[displayedColumns[26] - 1] = (stat.getRepsPerWorkout());
        if (includeColumns[27]) returnArray[displayedColumns[27] - 1] = (stat.getTimePerWorkout());
        if (includeColumns[28]) returnArray[displayedColumns[28] - 1] = (stat.getDistancePerWorkout());

        return returnArray;
    }

    /**
     * Convert stats from a combined set of preformatted stats into a list of formatted strings for a data table.
     * @param displayedColumns Order of columns
     * @param stats  Preformatted generic stats
     * @param columns Length of display values
     * @return A list of arrays of formatted data strings in the pre-calculated order that can be added to a data table
     */
    public static <T> List<String[]> formatRows(int[] displayedColumns, final List<T> stats, int columns, boolean[] includeColumns, Activity activity)
    {
        List<String[]> rows = new ArrayList<>();

        // format table rows
        for (int stat = 0; stat < stats.size(); stat++)
        {
             // get (aggregated) stats
            ExerciseStats e = (ExerciseStats) stats.get(stat);
            // Positions index this array directly because the date keeps its own cell here. Cells
            // of excluded columns stay null.
            String[] values = new String[columns];

            // the first column in the selected metrics is date, which is separate from the rest of the graph data
            if (includeColumns[0])
            {
                int columnIndex = displayedColumns[0];
                String dateString = e.label();

                // if aggregation was other than day or session, the date was formatted with the period type
                if (dateString.length() > 4)
                {
                    // Labels longer than four characters are read as epoch milliseconds and shown
                    // as a date. Shorter labels, such as a week or month number, pass through
                    // unchanged.
                    try
                    {
                        dateString = Utils.formatMillisAsDate(activity, Long.valueOf(dateString));
                    }
                    catch (NumberFormatException ex)
                    {
                        // A long label that is not a number is kept as it is; only a debug log is
                        // written.
                        Log.d(Utils.logTag, "Aggregation was not 'day' or 'session' so date was not parseable");
                    }
                }
                values[columnIndex] = (dateString);
            }

            // add visible selected stats to array for graph data
            if (includeColumns[1]) values[displayedColumns[1]] = (String.valueOf(e.getWorkoutCount()));
            if (includeColumns[2]) values[displayedColumns[2]] = (String.valueOf(e.getSetCount()));
            // "%.2f" uses the default locale, so the decimal separator follows the device
            // settings. Count columns are printed without decimals.
            if (includeColumns[3]) values[displayedColumns[3]] = (String.format("%.2f", e.getMaxWeight()));
            if (includeColumns[4]) values[displayedColumns[4]] = (String.format("%.2f", e.getMinWeight()));
            if (includeColumns[5]) values[displayedColumns[5]] = (String.format("%.2f", e.getWeightPerRep()));
            if (includeColumns[6]) values[displayedColumns[6]] = (String.format("%.2f", e.getTotalWeight()));
            if (includeColumns[7]) values[displayedColumns[7]] = (String.format("%.2f", e.getMaxOneRm()));
            if (includeColumns[8]) values[displayedColumns[8]] = (String.format("%.2f", e.getMinOneRm()));
            if (includeColumns[9]) values[displayedColumns[9]] = (String.format("%.2f", e.getOneRmPerSet()));
            if (includeColumns[10]) values[displayedColumns[10]] = (String.format("%.2f", e.getTotalOneRm()));
            if (includeColumns[11]) values[displayedColumns[11]] = (String.valueOf(e.getMaxReps()));
            if (includeColumns[12]) values[displayedColumns[12]] = (String.format("%.2f", e.getMinReps()));
            if (includeColumns[13]) values[displayedColumns[13]] = (String.format("%.2f", e.getRepsPerSet()));
            if (includeColumns[14]) values[displayedColumns[14]] = (String.valueOf(e.getTotalReps()));
            if (includeColumns[15]) values[displayedColumns[15]] = (String.format("%.2f", e.getMaxTime()));
            if (includeColumns[16]) values[displayedColumns[16]] = (String.format("%.2f", e.getMinTime()));
            if (includeColumns[17]) values[displayedColumns[17]] = (String.format("%.2f", e.getTimePerSet()));
            if (includeColumns[18]) values[displayedColumns[18]] = (String.format("%.2f", e.getTotalTime()));
            if (includeColumns[19]) values[displayedColumns[19]] = (String.format("%.2f", e.getMaxDistance()));
            if (includeColumns[20]) values[displayedColumns[20]] = (String.format("%.2f", e.getMinDistance()));
            if (includeColumns[21]) values[displayedColumns[21]] = (String.format("%.2f", e.getDistancePerSet()));
            if (includeColumns[22]) values[displayedColumns[22]] = (String.format("%.2f", e.getTotalDistance()));
            if (includeColumns[23]) values[displayedColumns[23]] = (String.format("%.2f", e.getSetsPerWorkout()));
            if (includeColumns[24]) values[displayedColumns[24]] = (String.format("%.2f", e.getWeightPerWorkout()));
            if (includeColumns[25]) values[displayedColumns[25]] = (String.format("%.2f", e.getOneRmPerWorkout()));
            if (includeColumns[26]) values[displayedColumns[26]] = (String.format("%.2f", e.getRepsPerWorkout()));
            if (includeColumns[27]) values[displayedColumns[27]] = (String.format("%.2f", e.getTimePerWorkout()));
            if (includeColumns[28]) values[displayedColumns[28]] = (String.format("%.2f", e.getDistancePerWorkout()));

            rows.add(values);
        }
        return rows;
    }

    /**
     * Create an array of default values for the columns.
     * Column 0 (dates) gets 3, every other column gets 17.
     * @param length The number of columns needed
     * @return An array of integers with one default value per column
     */
    public static int[] createDefaultOrder(int length)
    {
        // length must be at least 1, or the write to index 0 throws. Example: length 3 gives {3,
        // 17, 17}.
        int[] returnArray = new int[length];
        returnArray[0] = 3;
        for (int i = 1; i < length; i++)
        {
            returnArray[i] = 17;
        }
        return returnArray;
    }

    /**
     * Removes the first column (dates) flag from the column flags
     * @param order Current flags
     * @return Shifted flags
     */
    public static boolean[] shiftFlags(boolean[] order)
    {
        // The result is one shorter than the input, and an empty input throws
        // NegativeArraySizeException. Example: {true, false, true} becomes {false, true}.
        boolean[] returnArray = new boolean[order.length - 1];
        for (int i = 1; i < order.length; i++)
        {
            returnArray[i-1] = order[i];
        }
        return returnArray;
    }

    /**
     * Given the order of indexes for each column, convert to a boolean array of explicitly included columns
     * @param selectedColumns Order of selected columns
     * @return An array of booleans for each available column, true only for columns included in the selected order
     */
    public static boolean[] toFlagArray(int[] selectedColumns)
    {
        // Always 29 flags long, whatever the input length. Ids outside 0..28 match nothing and are
        // ignored, and a repeated id just sets the same flag again.
        boolean returnArray[] = new boolean[columnIndices.length];
        for (int i = 0; i < selectedColumns.length; i++)
        {
            returnArray[i] = false;
        }
        for (int i = 0; i < selectedColumns.length; i++)
        {
            for (int j = 0; j < columnIndices.length; j++)
            {
                if (selectedColumns[i] == columnIndices[j])
                {
                    returnArray[j] = true;
                }
            }
        }
        return returnArray;
    }

    /**
     * Given the order of indexes for each column, convert to an array with the position of each available column in the selected order
     * @param selectedColumns Order of selected columns
     * @return An array of positions for each available column, -1 for columns not included in the selected order
     */
    public static int[] toIndexArray(int[] selectedColumns)
    {
        // Example: {0, 3, 4} gives 0 at index 0, 1 at index 3, 2 at index 4 and -1 elsewhere. A
        // repeated id keeps its last position.
        int returnArray[] = new int[columnIndices.length];
        for (int i = 0; i < returnArray.length; i++)
        {
            returnArray[i] = -1;
        }
        for (int i = 0; i < selectedColumns.length; i++)
        {
            for (int j = 0; j < columnIndices.length; j++)
            {
                if (selectedColumns[i] == columnIndices[j])
                {
                    returnArray[j] = i;
                }
            }
        }
        return returnArray;
    }

    /**
     * Returns columns to be initially included by default for each dataset
     *  Full order: [0 date, 1 workouts, 2 sets, 3 max weight, 4 min weight, 5 weight per rep, 6 total weight, 7 max 1RM, 8 min 1RM,
     *                  9 1RM per set, 10 total 1RM, 11 max reps, 12 min reps, 13 reps per set, 14 total reps, 15 max time, 16 min time,
     *                  17 time per set, 18 total time, 19 max distance, 20 min distance, 21 distance per set, 22 total distance,
     *                  23 sets per workout, 24 weight per workout, 25 1RM per workout, 26 reps per workout, 27 time per workout,
     *                  28 distance per workout]
     * @param dataSet Currently selected dataset
     * @param valueType Currently selected value type
     * @return Selected columns for the dataset/value type
     */
    public static int[] getColumnsForDataset(long dataSet, long valueType)
    {
        // Every list starts with 0, so the date column always comes first; the other numbers
        // follow the full order above. Null is returned for an unknown dataset, or for TOTALS and
        // AVERAGE with an unmatched value type.
        int[] resultArray = null;
        if (dataSet == Enums.Dataset.WEIGHT_REPS.getValue())
        {
            resultArray = new int[]{0, 3, 4, 7, 8, 11, 12};
        }
        else if (dataSet == Enums.Dataset.WEIGHT.getValue())
        {
            resultArray = new int[]{0, 1, 2, 6, 3, 4, 5};
        }
        else if (dataSet == Enums.Dataset.REPS.getValue())
        {
            resultArray = new int[]{0, 1, 2, 14, 11, 12, 13};
        }
        else if (dataSet == Enums.Dataset.RM1.getValue())
        {
            resultArray = new int[]{0, 1, 2, 10, 7, 8, 9};
        }
        else if (dataSet == Enums.Dataset.DISTANCE_TIME.getValue())
        {
            resultArray = new int[]{0, 19, 20, 15, 16};
        }
        else if (dataSet == Enums.Dataset.DISTANCE.getValue())
        {
            resultArray = new int[]{0, 1, 2, 22, 19, 21, 20};
        }
        else if (dataSet == Enums.Dataset.TIME.getValue())
        {
            resultArray = new int[]{0, 1, 2, 18, 15, 17, 16};
        }
        else if (dataSet == Enums.Dataset.TOTALS.getValue())
        {
            if (valueType == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue())
            {
                resultArray = new int[]{0, 1, 2, 6, 10, 14};
            }
            else if (valueType == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue())
            {
                resultArray = new int[]{0, 1, 2, 14};
            }
            else if (valueType == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue())
            {
                resultArray = new int[]{0, 1, 2, 22, 18};
            }
            else if (valueType == ExerciseInputType.ExerciseInputTypeId.DISTANCE.getValue())
            {
                resultArray = new int[]{0, 1, 2, 22};
            }
            else if (valueType == ExerciseInputType.ExerciseInputTypeId.TIME.getValue())
            {
                resultArray = new int[]{0, 1, 2, 18};
            }
        }
        else if (dataSet == Enums.Dataset.AVERAGE.getValue())
        {
            if (valueType == ExerciseInputType.ExerciseInputTypeId.WEIGHT_AND_REPETITIONS.getValue())
            {
                resultArray = new int[]{0, 1, 23, 24, 25, 26};
            }
            else if (valueType == ExerciseInputType.ExerciseInputTypeId.REPETITIONS.getValue())
            {
                resultArray = new int[]{0, 1, 23, 26};
            }
            else if (valueType == ExerciseInputType.ExerciseInputTypeId.DISTANCE_AND_TIME.getValue())
            {
                resultArray = new int[]{0, 1, 23, 28, 27};
            }
            else if (valueType == ExerciseInputType.ExerciseInputTypeId.DISTANCE.getValue())
            {
                resultArray = new int[]{0, 1, 23, 28};
            }
            else if (valueType == ExerciseInputType.ExerciseInputTypeId.TIME.getValue())
            {
                resultArray = new int[]{0, 1, 23, 27};
            }
        }
        return resultArray;
    }

    // from a weight and number of reps, estimates the 1RM and returns the predicted weights for 1 to 15 reps
    public static List<String> getWeightsForReps(float weight, int reps)
    {
        List<String> repWeights = new ArrayList<>();
        // The estimate divides by the same ratio. Example: weight 100 at 5 reps gives 100 /
        // (1.0278 - 0.139) = 100 / 0.8888, about 112.51. At 1 rep the ratio is exactly 1, so the
        // estimate equals the weight. The divisor stays positive only up to 36 reps.
        float oneRepMax = (float)(weight / (1.0278 - (reps * 0.0278)));

        // add item for every rep from 1 to 15
        for (int i = 1; i <= 15; i++)
        {
            // Continuing the example: rep 1 yields 112.51 and rep 5 gives back 100.00, the input
            // weight.
            repWeights.add(String.format("%.2f", (float)(oneRepMax * (1.0278 - (i * 0.0278))))); // 1.0278 - (0.0278 * i) is the predicted ratio of RM / 1RM
        }
        return repWeights;
    }

    /**
     * Formats statistics for RMs 1 through RM15
     * @param stats RM stats
     * @param rms How many rms are visible
     * @return List of RMs in order from RM1 to RM15
     */
    public static List<String> formatRmValues(Map<Integer, ExerciseStatsRm> stats, int rms)
    {
        List<String> rmValues = new ArrayList<>();

        // Map keys are rep counts starting at 1, and a missing count shows "-". An rms of 0 or
        // less gives an empty list.
        for (int i = 1; i <= rms; i++)
        {
            if (stats.containsKey(i))
                rmValues.add(String.format("%.2f", stats.get(i).getWeight()));
            else
                rmValues.add("-");
        }
        return rmValues;
    }

    /**
     * Formats dates for RMs 1 through RM15
     * @param dates RM stats records
     * @param rms How many rms are visible
     * @return List of RMs in order from RM1 to RM15
     */

    public static List<String> formatRmDates(Map<Integer, ExerciseStatsRm> dates, int rms, Activity activity)
    {
        List<String> rmDates = new ArrayList<>();

        // Keys are rep counts from 1 to rms, and a missing count shows "-". An rms of 0 or less
        // gives an empty list.
        for (int i = 1; i <= rms; i++)
        {
            if (dates.containsKey(i))
                rmDates.add(Utils.formatDateLocalized(activity, dates.get(i).getDate()));
            else
                rmDates.add("-");
        }
        return rmDates;
    }
}
