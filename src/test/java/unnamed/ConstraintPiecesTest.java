/*
 * Checks SpringInterpolator against the library's SpringStopEngine, and checks WidgetGroup's
 * growable child array. The spring is given the same target 1, mass 1, stiffness 100 and stop
 * threshold 0.01, then compared point by point and run until it stops. The group test adds five
 * widgets and then itself, copies through a map, hands its children to an analyzer group, and
 * clears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.core.motion.utils.SpringStopEngine;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import org.junit.Test;

import java.util.HashMap;

/** The constraintlayout-core pieces: the spring steps like SpringStopEngine; the helper's children. */
public class ConstraintPiecesTest {
    @Test(timeout = 10000)
    public void springMatchesTheLibraryEngineAndStops() {
        SpringStopEngine engine = new SpringStopEngine();
        // The arguments are position 0, target 1, velocity 0, mass 1, stiffness 100, damping 0.5,
        // threshold 0.01 and boundary mode 0.
        engine.springConfig(0f, 1f, 0f, 1f, 100f, 0.5f, 0.01f, 0);
        SpringInterpolator spring = new SpringInterpolator();
        spring.target = 1;
        spring.mass = 1;
        spring.stiffness = 100;
        spring.threshold = 0.01f;
        // The times rise every 0.05 from 0.05 to just under 2, fed to both engines in the same
        // order because each keeps state between calls.
        for (float t = 0.05f; t < 2f; t += 0.05f) {
            // Position must match within 1e-5 and velocity within 1e-4.
            assertEquals(engine.getInterpolation(t), spring.getInterpolation(t), 1e-5f);
            assertEquals(engine.getVelocity(t), spring.getVelocity(t), 1e-4f);
        }
        float t = 2f;
        // The test's 10 second timeout stops this loop if the spring never reports that it has
        // stopped.
        while (!spring.isStopped()) {
            spring.getInterpolation(t += 0.05f);
        }
        // Once stopped, the position is within 0.01 of the target, which is the same size as the
        // threshold.
        assertEquals(1f, spring.position, 0.01f);
        // the same input again takes no step
        assertEquals(spring.position, spring.getInterpolation(t), 0f);
    }

    @Test
    public void groupGrowsAndCopiesThroughTheMap() {
        WidgetGroup group = new WidgetGroup();
        ConstraintWidget[] children = new ConstraintWidget[5];
        HashMap<ConstraintWidget, ConstraintWidget> map = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            children[i] = new ConstraintWidget();
            group.add(children[i]);
            map.put(children[i], new ConstraintWidget());
        }
        // Adding the group to itself leaves the count at 5.
        group.add(group);
        assertEquals(5, group.widgetCount);
        // The capacity is 8 against a count of 5, so slots past widgetCount are spare.
        assertEquals(8, group.widgets.length);

        WidgetGroup copy = new WidgetGroup();
        // The copy replaces each child with its map entry and keeps positions, so slot 4 holds the
        // image of children[4].
        copy.copy(group, map);
        assertEquals(5, copy.widgetCount);
        assertSame(map.get(children[4]), copy.widgets[4]);

        androidx.constraintlayout.core.widgets.analyzer.WidgetGroup dependents =
                new androidx.constraintlayout.core.widgets.analyzer.WidgetGroup(0);
        // All five children go into the analyzer group.
        group.addChildrenTo(0, dependents, new java.util.ArrayList<>());
        assertEquals(5, dependents.size());
        group.removeAllIds();
        // Clearing resets the count and empties the slots, checked here at slot 0.
        assertTrue(group.widgetCount == 0 && group.widgets[0] == null);
    }
}
