/*
 * Shows the timer screen. Tapping the time label starts or pauses the injected ExerciseTimer, and
 * a long press resets it. The add and subtract buttons change the timer by the preference delta.
 * Holding a button starts the stepper, whose ticks repeat the change until the finger lifts or the
 * touch is cancelled. The fragment listens to the timer to redraw the label and hides the buttons
 * while the timer runs. Listeners are attached in onResume and detached in onPause.
 */
package com.altelio.beefcake.timer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.altelio.beefcake.BeefcakeApplication;
import com.altelio.beefcake.R;
import com.altelio.beefcake.stepper.Stepper;

public class TimerFragment extends Fragment implements Stepper.StepperListener, ExerciseTimer.OnTimerChangedListener {
    @BindView(R.id.sub) ImageButton sub;
    @BindView(R.id.add) ImageButton add;
    @BindView(R.id.time) TextView time;
    ExerciseTimer exerciseTimer;
    Stepper stepper;
    /**
     * Direction for repeated ticks, set by whichever button was last long-pressed.
     */
    private boolean increasing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BeefcakeApplication) getActivity().getApplication()).getAppComponent().getTimerFragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        exerciseTimer.addListener(this);
        // Registers for ticks so that a held button repeats its change.
        stepper.addListener(this);
        updateTime();
        updateButtons();

    }

    @Override
    public void onPause() {
        super.onPause();
        exerciseTimer.removeListener(this);
        stepper.removeListener(this);
        // Stops any repeat still running once the fragment is paused.
        stepper.stop();
    }

    @OnClick(R.id.time)
    public void onTimeClicked() {
        if (exerciseTimer.isRunning()) {
            exerciseTimer.pause();
        }
        else {
            exerciseTimer.start();
        }
    }

    @OnLongClick(R.id.time)
    public boolean onTimeLongClicked() {
        exerciseTimer.reset();
        return true;
    }

    @OnClick(R.id.add)
    public void onAddClicked() {
        exerciseTimer.increase();
    }

    @OnLongClick(R.id.add)
    public boolean onAddLongClicked() {
        increasing = true;
        stepper.start();
        // Returning true consumes the long press, so the release does not also deliver a click.
        return true;
    }

    @OnTouch(R.id.add)
    public boolean onAddTouched(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            stepper.stop();
        }
        // Returning false lets the click and long-click listeners still receive the touch.
        return false;
    }

    @OnClick(R.id.sub)
    public void onSubClicked() {
        exerciseTimer.decrease();
    }

    @OnLongClick(R.id.sub)
    public boolean onSubLongClicked() {
        increasing = false;
        stepper.start();
        return true;
    }

    @OnTouch(R.id.sub)
    public boolean onSubTouched(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            stepper.stop();
        }
        return false;
    }

    @Override
    public final void onTimerChanged() {
        updateTime();
        updateButtons();
    }

    @Override
    public final void onTick() {
        if (increasing) {
            exerciseTimer.increase();
        }
        else {
            exerciseTimer.decrease();
        }
    }

    private void updateButtons() {
        // Made invisible rather than gone, so the layout does not shift while the timer runs.
        int visibility = (exerciseTimer.isRunning()) ? View.INVISIBLE : View.VISIBLE;
        add.setVisibility(visibility);
        sub.setVisibility(visibility);
    }


    private void updateTime() {
        // For example, 125000 ms gives 125 s, shown as 2:05. Fractions of a second are dropped.
        long timeInSec = exerciseTimer.getElapsedTime() / 1000;
        int minutes = (int) (timeInSec / 60);
        int seconds = (int) (timeInSec % 60);
        time.setText(String.format("%d:%02d", minutes, seconds));
    }
}
