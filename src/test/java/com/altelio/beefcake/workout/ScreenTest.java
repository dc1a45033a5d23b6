package com.altelio.beefcake.workout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Base of the screen tests: AsyncTasks run inline, so a load has ended when the looper idles. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }
}
