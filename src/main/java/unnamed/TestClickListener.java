/*
 * Routes button clicks to test-screen handlers by a fixed choice index, so one listener class can
 * serve four buttons.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public final class TestClickListener implements View.OnClickListener {

    public final int choice;

    public TestClickListener(int choice) {
        this.choice = choice;
    }


    @Override
    public final void onClick(View view) {
        // Choices 0 to 2 select the first three handlers, and any other value, including negative
        // ones, falls to the fourth.
        switch (choice) {
            case 0:
                TestActivity.onFirstButtonClick(view);
                break;
            case 1:
                TestActivity.onSecondButtonClick(view);
                break;
            case 2:
                TestActivity.onThirdButtonClick(view);
                break;
            default:
                TestActivity.onFourthButtonClick(view);
                break;
        }
    }
}
