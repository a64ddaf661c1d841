/*
 * Models Newton's method for the cubic with roots 4, -i and -4. f multiplies the root factors and
 * NewtonStep returns the next iterate. notConverged checks the iterate against each root and
 * records the match in the inherited whichRoot.
 */
package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

/**
 *
 * f(z) = (z-4)(z+i)(z+4)
 */
public class Func12 extends ComplexNewtonFuncAbstractClass
{

  Complex rootZero = null;
  Complex rootOne = null;
  Complex rootTwo = null;
  Complex sumOfRoots = null;
  Complex negativeProductOfRoots = null;

  public Func12()
  {
    functionType = 1;

    newtonMapString = "(2z^3+iz^2+16i)/(3z^2+2iz-16)";

    numRoots = 3;

    rootZero = new Complex(4, 0);
    rootOne = new Complex(0, -1);
    rootTwo = new Complex(-4, 0);

    sumOfRoots = new Complex(0, -1);
    // Holds minus the root product 4 * (-i) * (-4) = 16i. NewtonStep subtracts it, which adds the
    // product back.
    negativeProductOfRoots = new Complex(0, -16);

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

    // The numerator z f' - f is 2z^3 - s z^2 + 16i. At z = 4 it is 128 + 32i and temp2 is 32 + 8i,
    // so the step returns the root 4.
    Complex temp1 =
      new Complex( ((z.mul(z).mul(z)).mul(2)
        .sub(sumOfRoots.mul(z).mul(z))
         .sub(negativeProductOfRoots)));

    // f' by the product rule, summing the products of each pair of root factors.
    Complex temp2 = new Complex( ((z.sub(rootOne)).mul(z.sub(rootTwo)))
      .add((z.sub(rootZero)).mul(z.sub(rootTwo)))
      .add( (z.sub(rootZero)).mul(z.sub(rootOne)) ));

    return temp1.div(temp2);
  }//end Complex NewtonStep(Complex z)


  public Complex getInitialValue()
  {
    throw new UnsupportedOperationException("Not supported yet.");
  }


}//end class Func12
