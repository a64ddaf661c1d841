/*
 * Runs Newton iteration for z(z−1)(z−r) with r = 0.913+0.424i, whose roots fill roots in the order
 * 0, 1, r. NewtonStep evaluates z − f/f′ directly as a ratio. notConverged reports through
 * whichRoot the highest-index root within the criterion.
 */
package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

public class Func9 extends ComplexNewtonFuncAbstractClass
{
    
    Complex rootZero = null;
    Complex rootOne = null;
    Complex rootTwo = null;

    
    public Func9()
    {
        functionType = 1;
        newtonMapString = "z^2(2z - (.913 +.424i) - 1) / (3z^2 - 2z - 2(.913+.424i)z + .913 +.424i)";
        numRoots = 3;
        rootZero = new Complex(0, 0); 
        rootOne = new Complex(1, 0);
        rootTwo = new Complex(0.913, 0.424);
        roots = new Complex[numRoots];
        roots[0] = rootZero;
        roots[1] = rootOne;
        roots[2] = rootTwo;
        defaultConvergenceCriterionVal = 0.1;
        setConvergenceCriterionVal(defaultConvergenceCriterionVal);        
    }
    
    @Override
    public Complex f(Complex z)
    {
        Complex answer = z.mul(z.sub(rootOne)).mul(z.sub(rootTwo));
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
       // This is z − f/f′ with both parts multiplied by f′: the top is z²(2z − 1 − r) and the
       // bottom 3z² − 2z − 2rz + r. Substituting z = 1 gives 1 − r over 1 − r, and z = 0 gives 0
       // over r, so both of these roots stay put.
       Complex temp1 = new Complex(z.mul(z).mul(z.mul(2.0).sub(rootOne.add(rootTwo))));
       Complex temp2 = new Complex(z.mul(z).mul(3.0).sub(z.mul(2.0)).sub(z.mul(2.0).mul(rootTwo)).add(rootTwo));
       return temp1.div(temp2); 
    }
    
    @Override
    public Complex getInitialValue()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
