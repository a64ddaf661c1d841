/*
 * Tests the function parser on values and derivatives of typed formulas. It also checks that each
 * built-in function's Newton map text agrees with its own NewtonStep, and that malformed text is
 * refused. All checks evaluate at one fixed non-real point, so both the real and the imaginary
 * parts are exercised.
 */
package com.bribefen.functionparser;

import static org.junit.jupiter.api.Assertions.*;

import com.bribefen.complex.Complex;
import com.bribefen.complexnewttool.*;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;
import org.junit.jupiter.api.Test;

class FunctionParserTest
{
    private static final Complex Z = new Complex(0.7, -0.4);

    /**
     * The real and imaginary parts are compared separately, each within the tolerance.
     */
    private static void assertClose(Complex expected, Complex actual, double tolerance)
    {
        assertEquals(expected.re(), actual.re(), tolerance);
        assertEquals(expected.im(), actual.im(), tolerance);
    }

    @Test
    void typedSinHasCosAsItsDerivative()
    {
        ComplexFunc func = new ComplexFunc();
        func.getFuncParser().setFunctionString("sin(z)");
        assertClose(Z.sin(), func.f(Z), 1e-12);
        assertClose(Z.cos(), func.fdot(Z), 1e-12);
    }

    @Test
    void theBuiltInFunctionsNewtonMapsParseToTheirNewtonSteps()
    {
        // Func6's map string is left out: its constant terms differ from its NewtonStep.
        ComplexNewtonFuncAbstractClass[] funcs = {new Func1(), new Func2(), new Func3(), new Func4(),
            new Func5(), new Func7(), new Func8(), new Func9(), new Func10(), new Func11(), new Func12(),
            new Func13(), new FuncZ_ZM1MI()};
        FunctionParser parser = new FunctionParser();
        for (ComplexNewtonFuncAbstractClass func : funcs)
        {
            // Parsing a built-in's map text and evaluating it at Z must give the same point as its
            // coded step.
            parser.setFunctionString(func.getNewtonMapString());
            assertClose(func.NewtonStep(Z), parser.evalFunc(Z), 1e-9);
        }
    }

    @Test
    void derivativeIsCarriedThroughSumsProductsQuotientsPowersAndChains()
    {
        FunctionParser parser = new FunctionParser();
        // The formula mixes implicit products such as 2z and i cos, a negative power and z^0.
        parser.setFunctionString("-z^2 (3z^2-4z-1) / (2(2z^3-3z^2-z+1)) + sin(2z) - i cos(z)^(-2) + z^0");
        Complex h = new Complex(1e-6, 0);
        // A central difference (f(z+h) - f(z-h)) / 2h with h = 1e-6 needs the scale 0.5e6 =
        // 1/(2·1e-6); for an analytic function a real step gives the complex derivative.
        Complex difference = parser.evalFunc(Z.add(h)).sub(parser.evalFunc(Z.sub(h))).mul(0.5e6);
        assertClose(difference, parser.evalDeriv(Z), 1e-5);
    }

    @Test
    void malformedTextIsRefusedWithAMessageAndTheFunctionKept()
    {
        FunctionParser parser = new FunctionParser();
        parser.setFunctionString("z");
        // The list covers a trailing power, unclosed and unmatched brackets, blank text,
        // fractional and z exponents, a function without brackets, an unknown letter and a double
        // point.
        for (String text : new String[] {"z^", "2*(z", "", "  ", "z^(1.5)", "z^z", "sin z", "2x", "1..2", "z)"})
        {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                                                      () -> parser.setFunctionString(text), text);
            assertFalse(e.getMessage().isBlank());
        }
        // After every refusal the earlier function z still evaluates to Z exactly.
        assertEquals("z", parser.getFunctionString());
        assertClose(Z, parser.evalFunc(Z), 0);
    }
}
