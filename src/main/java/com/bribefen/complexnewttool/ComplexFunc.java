package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;
import com.bribefen.functionparser.FunctionParser;

/**
 *  The implementation of basic methods (mostly abstract methods)
 *  from the ComplexNewtonFuncAbstractClass, backed by a FunctionParser
 */
public class ComplexFunc extends ComplexNewtonFuncAbstractClass{

    /**
     * Each instance starts with its own parser. f and fdot both read whichever parser this field
     * holds at the moment of the call.
     */
    private FunctionParser funcParser = new FunctionParser();

    /**
     * Returns the FunctionParser object
     * @return a FunctionParser object
     */
    public FunctionParser getFuncParser() {
        // Returns the live parser, not a copy, so changes made through it show up in f and fdot.
        return funcParser;
    }

    /**
     * Set the FunctionParser object to funcParser
     * @param funcParser the FunctionParser object to use
     */
    public void setFuncParser(FunctionParser funcParser) {
        // Replacing the parser changes f and fdot together. A null parser makes both throw
        // NullPointerException on their next call.
        this.funcParser = funcParser;
    }

    /**
     *  Evaluates the function represented by the funcParser object at z
     * @param z the complex number
     * @return Complex object the function represented by FunctionParser
     */
    public Complex f(Complex z) {

        return funcParser.evalFunc(z);
    }//end Complex f(Complex z)


    /**
     * Evaluates the derivative of the function parsed by funcParser at z
     * @param z the complex number
     * @return  Complex fdot of the function
     */
    public Complex fdot(Complex z){

        return funcParser.evalDeriv(z);
    }//end Complex fdot(Complex z)


    /**
     * Returns boolean indicating whether convergence has not been reached
     * @param z the complex number
     * @return false if |z|^2 is below the squared convergence criterion, true otherwise
     */
    public boolean notConverged(Complex z){

        boolean answer = true;
	// This tests the distance from 0, not from a list of roots, with a strict bound, and never
	// sets whichRoot. If the squared bound is 0.01 (criterion 0.1), then |z| = 0.1 still counts as
	// not converged.
	if(z.abs2() < convergenceCriterionValSquared) answer = false;

        return answer;
    }//end notConverged()

    /**
     * Not implemented yet.  Needed by parent class.
     * @throws UnsupportedOperationException always
     */
    public Complex getInitialValue() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
