/*
 * Models Newton's method for the cubic with roots 0, 1 and 1/2 + i/4. f multiplies the root
 * factors and NewtonStep gives the next iterate. notConverged checks the iterate against each root
 * and records the match in the inherited whichRoot.
 */
package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

/**
 *
 * f(z) = (z- 0)(z-1)(z-(1/2 + 1/4*i))
 */
public class Func11 extends ComplexNewtonFuncAbstractClass
{

  Complex rootZero = null;
  Complex rootOne = null;
  Complex rootTwo = null;
  Complex sumOfRoots = null;

  public Func11()
  {
    functionType = 1;

    newtonMapString = "(8z^3-(6+i)z^2)/(12z^2-(12+2i)z+2+i)";

    numRoots = 3;

    rootZero = new Complex(0, 0);
    rootOne = new Complex(1, 0);
    rootTwo = new Complex(0.5, 0.25);

    // Must equal the sum of the three roots, because NewtonStep uses it directly.
    sumOfRoots = new Complex(1.5, 0.25);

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

  public Complex NewtonStep(Complex z)
  {

    // For a monic cubic, z f' - f is 2z^3 - s z^2 + (product of roots). With 0 as a root the
    // product vanishes, leaving z^2 (2z - s). At z = 1 this and temp2 both give 0.5 - 0.25i, so
    // the step returns 1.
    Complex temp1 =
      new Complex( (z.mul(z)).mul((z.mul(2)).sub(sumOfRoots)));

    Complex temp2 = new Complex(
      ((z.sub(rootOne)).mul(z.sub(rootTwo)))
      .add((z.sub(rootZero)).mul(z.sub(rootTwo)))
      .add( (z.sub(rootZero)).mul(z.sub(rootOne)) ));

    return temp1.div(temp2);
  }//end Complex NewtonStep(Complex z)


  public Complex getInitialValue()
  {
    throw new UnsupportedOperationException("Not supported yet.");
  }


}//end class Func11
