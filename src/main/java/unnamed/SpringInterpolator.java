/*
 * Simulates a damped spring that pulls position toward target, as a motion stop engine. Each
 * getInterpolation call advances the simulation by the change in input since the last call, split
 * into substeps, and returns the new position. isStopped tests the remaining spring energy against
 * threshold. State carries across calls, since each step starts from the position and velocity the
 * previous call left.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.StopEngine;

public final class SpringInterpolator implements StopEngine {

    public double target;

    public double stiffness;

    public float threshold;

    /**
     * The first call measures its step from 0, the field's default.
     */
    public float lastInput;

    public float position;

    public float velocity;

    public float mass;

    public double damping = 0.5;

    /**
     * Bit 1 reflects the position back above 0, bit 2 reflects it back below 1, and 3 enables
     * both.
     */
    public int bounceMode = 0;

    @Override
    public final float getInterpolation(float input) {
        double dt = (input - lastInput);
        double realDt = Math.sqrt(stiffness / mass) * dt;
        // 根据mass和stiffness估算步数factor，dt除以factor得到
        // 真正的计算步长realDt; an unchanged input takes no step
        int factor = dt == 0 ? 0 : (int) (9.0 / (realDt * 4) + 1);
        // With stiffness 100, mass 1 and dt 0.1, realDt is 1.0, factor is int(9/4 + 1) = 3, and
        // each substep is about 0.033.
        realDt = dt / factor;
        for (int i = 0; i < factor; i++) {
            // Midpoint step: the acceleration at the current state gives a half-step velocity and
            // offset from target, and the acceleration there drives the full step.
            double k1Acc = (-stiffness * (position - target) - velocity * damping) / mass;
            double k1Vel = k1Acc * realDt / 2.0 + velocity;
            double k1Pos = realDt * k1Vel / 2.0 + position - target;
            double k2Acc = (-stiffness * (k1Pos) - k1Vel * damping) / mass;
            double finalAcc = k2Acc * realDt;
            double finalVel = finalAcc / 2.0 + velocity;

            velocity += finalAcc;
            position += finalVel * realDt;
            if (bounceMode > 0) {
                if (position < 0 && (bounceMode & 1) == 1) {
                    position = -position;
                    velocity = -velocity;
                }
                if (position > 1 && (bounceMode & 2) == 2) {
                    position = 2 - position;
                    velocity = -velocity;
                }
            }
        }
        lastInput = input;
        return position;
    }

    @Override
    public final boolean isStopped() {
        double delta = position - target;
        double vel = velocity;
        // With stiffness 100, mass 1, an offset of 0.01 and no velocity, the result is sqrt(0.01 /
        // 100) = 0.01.
        return Math.sqrt((stiffness * delta * delta
                + vel * vel * mass) / stiffness) <= threshold;
    }

    @Override
    public final float getVelocity() {
        return 0;
    }

    /** The velocity after the last step (the time is not used). */
    @Override
    public final float getVelocity(float time) {
        return velocity;
    }

    /** One line with the state after the last step. */
    @Override
    public final String debug(String desc, float time) {
        return desc + " " + time + ": position " + position + ", velocity " + velocity;
    }
}
