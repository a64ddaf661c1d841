package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

/**
 * Func 3: f(z) = z^3 - z   Trying z - (z^3 - z)/(3z^2 - 1) = 2z^3/(3z^2 - 1)
 */
public class Func3 extends ComplexNewtonFuncAbstractClass
{
  Complex rootOne = null;
  Complex rootTwo = null;
  Complex rootZero = null;
  Complex one = new Complex(1, 0);

  /**
   * Constructor for func3() sets newtonMapString, numRoots, roots[], convergenceCriterionVal, and functionType
   */

  public Func3()
  {
  		functionType = 1;
		// From z - (z^3 - z)/(3z^2 - 1) = 2z^3/(3z^2 - 1).
		newtonMapString = "2z^3/(3z^2-1)";

		numRoots = 3;

                // whichRoot follows roots[] order: 0 is 0, 1 is -1, 2 is 1, whatever the field
                // names suggest.
                rootZero = new Complex( 0, 0);
		rootOne = new Complex( -1, 0);
		rootTwo = new Complex( 1, 0);

                roots = new Complex[ numRoots ];

		roots[ 0 ] = rootZero;
		roots[ 1 ] = rootOne;
		roots[ 2 ] = rootTwo;

		// Adjacent roots are 1 apart, so discs of radius 0.2 are disjoint.
		defaultConvergenceCriterionVal = 0.2;
		setConvergenceCriterionVal( defaultConvergenceCriterionVal );
  }//end constructor


  /**
   * Overrides the f(z) from the parent class
   * @param z the complex number
   * @return z^3 - z
   */
public Complex f( Complex z ) {

     // z(z+1)(z-1) equals z^3 - z.
     Complex answer = z.mul(z.add(one).mul(z.sub(one)));

          return answer;
  }//end Complex f( Complex z )


  /**
   * Overrides the fdot(z) from the parent class --not implemented for this function
   * @param z the complex number
   * @return fdot(z) not implemented for this function
   */
  public Complex fdot( Complex z )
  {
     // This always throws, so iteration must go through NewtonStep.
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
      Complex temp1 = new Complex(z.mul((z.mul(z))).mul(2));
      // Zero at z = ±1/sqrt(3) ≈ ±0.577, where f' vanishes. At z = 1 the step gives 2/2 = 1.
      Complex temp2 = new Complex((z.mul(z).mul(3)).sub(one));
      return temp1.div(temp2);
  }//end NewtonStep(Complex z)


  public Complex getInitialValue(){
       throw new UnsupportedOperationException("Not supported yet.");
    }
}//end class Func3
