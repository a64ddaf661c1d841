/*
 * Runs Newton iteration for a cubic whose roots are 1, rootOne and rootTwo, the last two being
 * −1/2 ∓ (a+bi). f multiplies the three factors, NewtonStep applies the Newton map, and
 * notConverged tests the point against each stored root.
 */
package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

public class Func6 extends ComplexNewtonFuncAbstractClass
{
    
    Complex rootZero = null;
    Complex rootOne = null;
    Complex rootTwo = null;
    double a = 0.894877;
    double b = 0.93414;
    /**
     * Holds 4(a+bi)², expanded as 4(a²−b²) + 8ab·i.
     */
    Complex fourAPlusBISquared = new Complex(4.0*(a*a-b*b), 8.0*a*b);
    Complex one = new Complex(1.0, 0);
    Complex three = new Complex(3.0, 0);
    Complex constantA = new Complex(0.5 - a, -b);
    Complex constantB = new Complex(0.5 + a, b);

    public Func6()
    {
        functionType = 1;
        newtonMapString = "(8z^3+1+(.894877+.93414i)^2) / (12z^2-3-(.894877+.93414i)^2)";

        numRoots = 3;
        rootZero = new Complex(1.0, 0); 
        rootOne = new Complex(-0.5 - a, -b);
        rootTwo = new Complex(-0.5 + a, b);
        roots = new Complex[numRoots];
        roots[0] = rootZero;
        roots[1] = rootOne;
        roots[2] = rootTwo;
        defaultConvergenceCriterionVal = 0.4;
        setConvergenceCriterionVal(defaultConvergenceCriterionVal);        
    }
    
    @Override
    public Complex f(Complex z)
    {
        // z+constantA is z−rootTwo and z+constantB is z−rootOne, so f vanishes exactly at the
        // stored roots.
        Complex answer = z.sub(one).mul(z.add(constantA)).mul(z.add(constantB));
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
            // If disks overlap, a later index overwrites whichRoot; the closest stored pair, 1 and
            // rootTwo, lie about 1.11 apart.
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
       // With c = a+bi, f = z³ − (3/4 + c²)z + c² − 1/4. Scaling z − f/f′ by 4 top and bottom
       // gives (8z³+1−4c²)/(12z²−3−4c²).
       Complex temp1 = new Complex(z.mul(z.mul(z.mul(8.0))).add(one).sub(fourAPlusBISquared));
       Complex temp2 = new Complex(z.mul(z.mul(12.0)).sub(three).sub(fourAPlusBISquared));
       return temp1.div(temp2);
    }
    
    @Override
    public Complex getInitialValue()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
}
