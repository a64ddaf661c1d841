package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

/**
 * Func4: Newton map: z^2 (3z^2-4z-1) / (2(2z^3-3z^2-z+1))
 * 
 * f(z) = z*(z^2-1)*(z-2)
 */
public class Func4 extends ComplexNewtonFuncAbstractClass
{
  Complex rootZero = null;
  Complex rootOne = null;
  Complex rootTwo = null;
  Complex rootThree = null;
  Complex one = new Complex(1, 0);
  Complex two = new Complex(2, 0);

  /**
   * Constructor for func4() sets newtonMapString, numRoots, roots[], convergenceCriterionVal, and functionType
   */

  public Func4()
  {
  		functionType = 1;
		// f' = 2(2z^3 - 3z^2 - z + 1) and z f' - f = z^2(3z^2 - 4z - 1), which gives this map.
		newtonMapString = "z^2 (3z^2-4z-1) / (2(2z^3-3z^2-z+1))";

		// whichRoot follows roots[] order: 0, -1, 1, 2.
		numRoots = 4;

		rootZero = new Complex( 0, 0);
		rootOne = new Complex( -1, 0);
		rootTwo = new Complex( 1, 0);
                rootThree = new Complex( 2, 0);

                roots = new Complex[ numRoots ];

		roots[ 0 ] = rootZero;
		roots[ 1 ] = rootOne;
		roots[ 2 ] = rootTwo;
                roots[ 3 ] = rootThree;

		// Adjacent roots are 1 apart, so discs of radius 0.2 are disjoint.
		defaultConvergenceCriterionVal = 0.2;
		setConvergenceCriterionVal( defaultConvergenceCriterionVal );
  }//end constructor


  /**
   * Overrides the f(z) from the parent class
   * @param z the complex number
   * @return z*(z^2-1)*(z-2)
   */
  public Complex f( Complex z )
  {
     Complex answer = (z.mul((z.add(one)).mul(z.sub(one)))).mul(z.sub(two));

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
      Complex temp1 = new Complex(z.mul(z).mul((z.mul(z).mul(3)).sub(z.mul(4)).sub(one)));
      // The final mul(2) doubles the whole cubic, (2z^3 - 3z^2 - (z - 1))·2 = f'(z). At z = 2,
      // temp1 = 12 and temp2 = 6, so the step returns 2.
      Complex temp2 = new Complex((z.mul(z).mul(z).mul(2)).sub(z.mul(z).mul(3)).sub(z.sub(one)).mul(2));
      return temp1.div(temp2);
  }//end NewtonStep(Complex z)


  public Complex getInitialValue(){
       throw new UnsupportedOperationException("Not supported yet.");
    }
}//end class Func4
