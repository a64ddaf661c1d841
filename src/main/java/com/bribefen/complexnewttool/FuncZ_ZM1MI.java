/*
 * Runs Newton iteration for z(z − (1+i)), whose two roots 0 and 1+i are stored in roots.
 * NewtonStep gives z − f/f′ in reduced form. notConverged sets whichRoot to the index of a root
 * within the criterion.
 */
package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

public class FuncZ_ZM1MI extends ComplexNewtonFuncAbstractClass
{
    
    Complex rootOne = null;
    Complex rootZero = null;
    /**
     * Serves both as the second root's value and as the constant in f and in the step.
     */
    Complex onePlusI = new Complex(1, 1);
    
    public FuncZ_ZM1MI()
    {
        functionType = 1;
        newtonMapString = "z^2/(2z-1-i)";
        numRoots = 2;
        rootZero = new Complex(0, 0); 
        rootOne = new Complex(1, 1);
        roots = new Complex[numRoots];
        roots[0] = rootZero;
        roots[1] = rootOne;
        defaultConvergenceCriterionVal = 0.5;
        setConvergenceCriterionVal(defaultConvergenceCriterionVal);        
    }
    
    @Override
    public Complex f(Complex z)
    {
        Complex answer = z.mul(z.sub(onePlusI));
        return answer;
    }
    
    @Override
    public Complex fdot(Complex z)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public boolean notConverged(Complex z)
    {
        boolean answer = true;
        for (int i = 0; i <= numRoots-1; i++)
        {    
            if (z.sub(roots[i]).abs2() <= convergenceCriterionValSquared)
            {
                whichRoot = i;
                answer = false; 
            }
        }
        return answer;
    }
 
    @Override
    public Complex NewtonStep(Complex z)
    {
       // z − z(z−1−i)/(2z−1−i) simplifies to z²/(2z−1−i). Check: at z = 1+i the numerator is 2i
       // and the denominator 1+i, and 2i/(1+i) = 1+i, so the root is fixed. At z = 0 the result is
       // 0.
       Complex temp1 = new Complex(z.mul(z));
       Complex temp2 = new Complex(z.mul(2.0).sub(onePlusI));
       return temp1.div(temp2); 
    }
    
    @Override
    public Complex getInitialValue()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
