package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

/**
 * Func2: f  = z^2 - 3z + 2
 * newton: (z^2 - 2)/(2z - 3)
 */
public class Func2 extends ComplexNewtonFuncAbstractClass
{
  Complex rootOne = null;
  Complex rootTwo = null;
  Complex rootThree = null;
  Complex two = new Complex(2, 0);
  Complex three = new Complex(3, 0);

  /**
   * Constructor for func2() sets newtonMapString, numRoots, roots[], convergenceCriterionVal, and functionType
   */

  public Func2()
  {
  		functionType = 1;
		// For (z-1)(z-2), z - (z^2 - 3z + 2)/(2z - 3) simplifies to this.
		newtonMapString = "(z^2 - 2)/(2z - 3)";

		numRoots = 2;

		rootOne = new Complex( 1, 0);
		rootTwo = new Complex( 2, 0);

		roots = new Complex[ numRoots ];

		roots[ 0 ] = rootOne;
		roots[ 1 ] = rootTwo;

		// The roots are 1 apart, so discs of radius 0.3 are disjoint.
		defaultConvergenceCriterionVal = 0.3;
		setConvergenceCriterionVal( defaultConvergenceCriterionVal );
  }//end constructor


  /**
   * Overrides the f(z) from the parent class
   * @param z the complex number
   * @return z^2 - 3z + 2
   */
  public Complex f( Complex z )
  {
	   Complex answer = z.mul(z).sub(z.mul(3)).add(two);

     return answer;
  }//end Complex f( Complex z )


  /**
   * Overrides the fdot(z) from the parent class --not implemented for this function
   * @param z the complex number
   * @return fdot(z) not implemented for this function
   */
  public Complex fdot( Complex z )
  {
     // This always throws. NewtonStep already has the derivative built in.
     throw new UnsupportedOperationException( "Not supported yet." );
  }//end Complex fdot( Complex z )


  /**
   * Overrides the notConverged(z), checking the distance of z to each root
   * against the adjustable convergenceCriterionVal and recording the root reached
   * @param z the complex number
   * @return false if z is within convergenceCriterionVal of a root and true otherwise
   */
  public boolean notConverged( Complex z )
  {
  		boolean answer = true;

  		// There is no break, so the last matching index wins.
  		for( int i = 0; i <= numRoots - 1; ++i )
  			 if( (z.sub(roots[i])).abs2() <= convergenceCriterionValSquared )
  			 {
  			 		whichRoot = i;
  			 		answer    = false;
  			 }

		  return answer;
  }//end boolean notConverged( Complex z )


 /**
   * Sets the function step to be NewtonStep(z) for this function
   * for one  iteration of Newton's method
   * when function is figuring out the convergence
   */
  public Complex NewtonStep(Complex z)
  {
      // 2z - 3 is zero at z = 1.5, midway between the roots. At z = 2 the step gives (4 - 2)/1 =
      // 2, a fixed point.
      Complex temp1 = new Complex(z.mul(2).sub(three));
      Complex temp2 = new Complex(z.mul(z).sub(two));
      return temp2.div(temp1);
  }//end NewtonStep(Complex z)


  public Complex getInitialValue(){
       throw new UnsupportedOperationException("Not supported yet.");
    }
}//end class Func2
