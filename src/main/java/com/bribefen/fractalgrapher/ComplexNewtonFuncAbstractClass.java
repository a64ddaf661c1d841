package com.bribefen.fractalgrapher;

import com.bribefen.complex.Complex;

/**
 * A function whose Newton iteration the ComplexNewtonGrapher draws. A subclass sets its fields in
 * its constructor and says when an iterate has converged.
 */
public abstract class ComplexNewtonFuncAbstractClass
{
    /**
     * 0: roots unknown, convergence judged on the Newton step (ComplexFunc); 1: fixed roots;
     * 2: roots recorded as they are reached (sin z).
     */
    protected int functionType = 0;

    protected String newtonMapString = "";

    protected int numRoots = 0;

    protected Complex[] roots = null;

    /**
     * Index in roots of the root that the last converged notConverged call found.
     */
    protected int whichRoot = 0;

    /**
     * A small default, used as the step tolerance by functions that set none of their own.
     */
    protected double defaultConvergenceCriterionVal = 1e-4;

    protected double convergenceCriterionVal;

    protected double convergenceCriterionValSquared;

    public ComplexNewtonFuncAbstractClass()
    {
        setConvergenceCriterionVal(defaultConvergenceCriterionVal);
    }

    public String getNewtonMapString()
    {
        return newtonMapString;
    }

    public double getConvergenceCriterionVal()
    {
        return convergenceCriterionVal;
    }

    /**
     * Sets the criterion and its square, which notConverged compares with |z|^2.
     */
    public void setConvergenceCriterionVal(double convergenceCriterionVal)
    {
        this.convergenceCriterionVal = convergenceCriterionVal;
        convergenceCriterionValSquared = convergenceCriterionVal * convergenceCriterionVal;
    }

    public abstract Complex f(Complex z);

    public abstract Complex fdot(Complex z);

    public abstract boolean notConverged(Complex z);

    public abstract Complex getInitialValue();

    /**
     * One iteration of Newton's method, z - f(z)/fdot(z).
     */
    public Complex NewtonStep(Complex z)
    {
        return z.sub(f(z).div(fdot(z)));
    }
}
