/*
 * Computes damped spring motion in closed form: given a current value, a velocity and the elapsed
 * milliseconds, updateState returns the new value and velocity as the spring moves toward
 * finalPosition. The overdamped roots or the damped frequency are derived once, on the first call,
 * from naturalFrequency and dampingRatio, so changing those fields afterwards has no effect.
 * finalPosition can change freely, because the formulas work on the displacement from it. Results
 * are written into one shared MassState, so each call overwrites the previous result.
 */
package app.animation;

public final class SpringForce {

    public double dampedFrequency;
    public double dampingRatio;
    public double finalPosition;
    public double gammaMinus;
    public double gammaPlus;
    public boolean isInitialized;
    public final MassState massState;
    public double naturalFrequency;
    public double valueThreshold;
    public double velocityThreshold;

    public SpringForce() {
        // The square root of 1500 is about 38.73 rad/s; with damping 0.5 the damped frequency
        // becomes about 0.866 * 38.73 = 33.54.
        this.naturalFrequency = Math.sqrt(1500.0d);
        this.dampingRatio = 0.5d;
        this.isInitialized = false;
        // Double.MAX_VALUE means no target yet; updateState throws until one is set.
        this.finalPosition = Double.MAX_VALUE;
        this.massState = new MassState();
    }

    public SpringForce(float finalPosition) {
        this.naturalFrequency = Math.sqrt(1500.0d);
        this.dampingRatio = 0.5d;
        this.isInitialized = false;
        this.finalPosition = Double.MAX_VALUE;
        this.massState = new MassState();
        this.finalPosition = (double) finalPosition;
    }

    public final MassState updateState(double d, double d2, long j) {
        double d3;
        double d12;
        long j2 = j;
        if (!this.isInitialized) {
            if (this.finalPosition != Double.MAX_VALUE) {
                double d5 = this.dampingRatio;
                if (d5 > 1.0d) {
                    double d6 = this.naturalFrequency;
                    // The overdamped roots are -zeta*omega plus and minus omega*sqrt(zeta^2 - 1);
                    // both are negative, so both terms decay.
                    this.gammaPlus = (Math.sqrt((d5 * d5) - 1.0d) * d6) + ((-d5) * d6);
                    double d7 = this.dampingRatio;
                    double d8 = this.naturalFrequency;
                    this.gammaMinus = ((-d7) * d8) - (Math.sqrt((d7 * d7) - 1.0d) * d8);
                } else if (d5 >= 0.0d && d5 < 1.0d) {
                    this.dampedFrequency = Math.sqrt(1.0d - (d5 * d5)) * this.naturalFrequency;
                }
                this.isInitialized = true;
            } else {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
        }
        // Milliseconds become seconds, so 16 ms gives 0.016.
        double d9 = ((double) j2) / 1000.0d;
        double d10 = d - this.finalPosition;
        double d11 = this.dampingRatio;
        if (d11 > 1.0d) {
            // overdamped
            double d13 = d10 - (((this.gammaMinus * d10) - d2) / (this.gammaMinus - this.gammaPlus));
            double d14 = ((d10 * this.gammaMinus) - d2) / (this.gammaMinus - this.gammaPlus);
            // The two coefficients split the starting displacement so that position and velocity
            // match at time zero; the velocity is the derivative of the sum of exponentials.
            double d15 = Math.pow(2.718281828459045d, this.gammaMinus * d9) * d13;
            d12 = (Math.pow(2.718281828459045d, this.gammaPlus * d9) * d14) + d15;
            double d16 = Math.pow(2.718281828459045d, this.gammaMinus * d9) * (d13 * this.gammaMinus);
            d3 = (Math.pow(2.718281828459045d, this.gammaPlus * d9) * (d14 * this.gammaPlus)) + d16;
        } else if (d11 == 1.0d) {
            // critically damped
            double d17 = (this.naturalFrequency * d10) + d2;
            // Under critical damping the displacement is (x0 + (omega*x0 + v0)*t) times
            // e^(-omega*t).
            double d18 = (d17 * d9) + d10;
            d12 = Math.pow(2.718281828459045d, (-this.naturalFrequency) * d9) * d18;
            d3 = (Math.pow(2.718281828459045d, (-this.naturalFrequency) * d9) * d17) + (d12 * (-this.naturalFrequency));
        } else {
            // underdamped
            double d18 = 1.0d / this.dampedFrequency;
            double d19 = (((d11 * this.naturalFrequency) * d10) + d2) * d18;
            double pow = Math.pow(2.718281828459045d, ((-d11) * this.naturalFrequency) * d9);
            // The underdamped displacement is a decaying envelope times x0*cos(wd*t) +
            // ((zeta*omega*x0 + v0)/wd)*sin(wd*t).
            d12 = ((Math.sin(this.dampedFrequency * d9) * d19) + (Math.cos(this.dampedFrequency * d9) * d10)) * pow;
            double d20 = Math.sin(this.dampedFrequency * d9) * ((-this.dampedFrequency) * d10);
            d3 = (((Math.cos(this.dampedFrequency * d9) * (d19 * this.dampedFrequency)) + d20) * pow) + (((-this.naturalFrequency) * d12) * this.dampingRatio);
        }
        // Adds the target back to turn the displacement into an absolute value.
        double d20 = d12 + this.finalPosition;
        MassState massState = this.massState;
        massState.value = (float) d20;
        massState.velocity = (float) d3;
        return massState;
    }
}
