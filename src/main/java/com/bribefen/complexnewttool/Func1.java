package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;

/**
 * Func1: Newton map: (2/3)z + (1/3)(1/z^2)
 *
 * f(z) = z^3 - 1
 */
public class Func1 extends ComplexNewtonFuncAbstractClass
{
  /**
   * The three cube roots of unity, named by their index in roots.
   */
  Complex rootZero = null;
  Complex rootOne = null;
  Complex rootTwo = null;
  Complex negativeOne = new Complex(-1, 0);

  /**
   * Constructor for func1() sets newtonMapString, numRoots, roots[], convergenceCriterionVal, and functionType
   */

  public Func1()
  {
  		functionType = 1;
		newtonMapString = "2/3 z + 1/3 z^(-2)";

		numRoots = 3;

		rootZero = new Complex( 1, 0);
		// These are e^(2pi i/3) ≈ -0.5 + 0.866i and e^(4pi i/3) ≈ -0.5 - 0.866i.
		rootOne = new Complex( Math.cos( 2 * Math.PI / 3. ), Math.sin( 2 * Math.PI / 3. ));
		rootTwo = new Complex( Math.cos( 2 * 2 * Math.PI / 3. ), Math.sin( 2 * 2 * Math.PI / 3. ));

		roots = new Complex[ numRoots ];

		roots[ 0 ] = rootZero;
		roots[ 1 ] = rootOne;
		roots[ 2 ] = rootTwo;

		// The roots are sqrt(3) ≈ 1.732 apart, so discs of radius 0.3 cannot overlap. Above about
		// 0.866 they would overlap.
		defaultConvergenceCriterionVal = 0.3;
		setConvergenceCriterionVal( defaultConvergenceCriterionVal );
  }//end constructor


  /**
   * Overrides the f(z) from the parent class
   * @param z the complex number
   * @return z^3 - 1
   */
  public Complex f( Complex z )
  {
	   Complex answer = z.mul(z).mul(z).add(negativeOne);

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

  		// There is no break. If discs overlap, whichRoot records the last matching index.
  		for( int i = 0; i <= numRoots - 1; ++i )
  			 if( (z.sub(roots[i])).abs2() <= convergenceCriterionValSquared )
  			 {
  			 		whichRoot = i;
  			 		answer    = false;
  			 }

		  return answer;
  }//end boolean notConverged( Complex z )


 /**
   * Sets function step to be NewtonStep
   * for one  iteration of Newton's method
   * when function is figuring out the convergence
   */
  public Complex NewtonStep(Complex z)
  {
      // Same as z - (z^3 - 1)/(3z^2), with a pole at z = 0. At z = 1 it gives 2/3 + 1/3 = 1, so
      // each root is a fixed point.
      Complex temp = new Complex(1.,0.0);
      temp   = temp.div(z.mul(z))		; //temp = 1/z^2
      temp   = temp.mul(1./3.)        ;
      return z.mul(2./3.).add(temp)   ;
  }//end NewtonStep(Complex z)


  /**
   * Any call throws, so starting points cannot be taken from this class.
   */
  public Complex getInitialValue(){
       throw new UnsupportedOperationException("Not supported yet.");
    }

}//end class Func1
