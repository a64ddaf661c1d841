/*
 * Models Newton's method for the cubic with roots -i/2, 1 and -1. The constructor fills roots and
 * the convergence value. f multiplies the three root factors and NewtonStep returns the next
 * iterate. notConverged compares an iterate with every root and stores the matching index in the
 * inherited whichRoot.
 */
package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

/**
 * Func10: Newton map: (4z^3+iz^2+i)/(6z^2+2iz-2)
 *
 * f(z) = (z+i/2)(z-1)(z+1)
 */
public class Func10 extends ComplexNewtonFuncAbstractClass
{

  Complex rootZero = null;
  Complex rootOne = null;
  Complex rootTwo = null;

  public Func10()
  {
    functionType = 1;

    newtonMapString = "(4z^3+iz^2+i)/(6z^2+2iz-2)";

    numRoots = 3;

    rootZero = new Complex(0, -0.5);
    rootOne = new Complex(1, 0);
    rootTwo = new Complex(-1, 0);

    roots = new Complex[numRoots];

    roots[ 0] = rootZero;
    roots[ 1] = rootOne;
    roots[ 2] = rootTwo;

    defaultConvergenceCriterionVal = 0.1;
    setConvergenceCriterionVal(defaultConvergenceCriterionVal);
  }//end constructor

  public Complex f(Complex z
    )
  {
    Complex answer = z.sub(rootZero).mul(z.sub(rootOne)).mul(z.sub(rootTwo));
    return answer;
  }//end Complex f(Complex z)

  public Complex fdot(Complex z
    )
  {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  public boolean notConverged(Complex z
    )
  {
    boolean answer = true;

    // The loop does not stop at a match, so if several roots lie within the radius the highest
    // index is recorded.
    for (int i = 0; i <= numRoots - 1; ++i)
    {
      if ((z.sub(roots[i])).abs2() <= convergenceCriterionValSquared)
      {
        whichRoot = i;
        answer = false;
      }
    }

    return answer;
  }//end notConverged()


   /**
    * Computes z - f/f' as (z f' - f)/f'. At z = 1 both parts equal 2 + i, so each root is a fixed
    * point. newtonMapString is this fraction with both parts doubled.
    */
   public Complex NewtonStep(Complex z)
    {

       // z*f'(z) - f(z)
       Complex temp1 = new Complex(
         (z.mul(z).mul(z).mul(2).sub(rootZero.mul(z).mul(z)))
           .sub(rootZero));

       // f'(z) by the product rule
       Complex temp2 = new Complex(
                ((z.sub(rootOne)).mul(z.sub(rootTwo)))
                   .add( (z.sub(rootZero)).mul(z.sub(rootTwo)) )
                   .add( (z.sub(rootZero)).mul(z.sub(rootOne)) ));

       return temp1.div(temp2);

    }//end Complex NewtonStep(Complex z)


  public Complex getInitialValue(){
       throw new UnsupportedOperationException("Not supported yet.");
    }


}//end class Func10
