/*
 * Checks that measureLineCount agrees with the TextView's own layout for wrapped text with side
 * padding.
 */
package tw.gov.prilerix.trip.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@Config(application = android.app.Application.class) // the rules alone, without the app's start-up
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measurement
@RunWith(RobolectricTestRunner.class)
public class TextViewKtTest {

    @Test
    public void linesAreCountedInsideThePadding() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("A place to visit, with a description long enough to wrap over several lines of its card.");
        // A width of 400 px with 100 px padding on each side leaves 200 px for text, so the
        // sentence wraps. A count that ignored the padding would come out lower.
        view.setPadding(100, 0, 100, 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 400, view.getMeasuredHeight());

        assertEquals(view.getLayout().getLineCount(), TextViewKtKt.measureLineCount(view));
    }
}
