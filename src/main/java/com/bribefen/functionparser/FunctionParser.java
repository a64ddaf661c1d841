package com.bribefen.functionparser;

import com.bribefen.complex.Complex;

/**
 * Parses a typed f(z) and evaluates it and its exact derivative. Each node of the parsed
 * expression gives its value and derivative together, so the derivative is carried through the
 * expression by the sum, product, quotient, power and chain rules.
 *
 * The notation: decimal numbers, z, i, + - * / ^, unary minus, parentheses, implicit
 * multiplication (2z, 3z^2, z(z-1)), integer exponents (z^(-2)), sin(...) and cos(...).
 */
public class FunctionParser
{
    /**
     * A parsed expression: eval returns {value, derivative} at z.
     */
    private interface Node
    {
        Complex[] eval(Complex z);
    }

    private static final Complex ZERO = new Complex(0, 0);
    private static final Complex ONE = new Complex(1, 0);

    private String functionString = "";
    private Node function = null;

    // The text being parsed and the position of the next character to read.
    private String text;
    private int pos;

    public String getFunctionString()
    {
        return functionString;
    }

    /**
     * Parses functionString and makes it the function evaluated. Malformed text leaves the
     * previous function in place.
     * @throws IllegalArgumentException saying what is wrong with the text
     */
    public void setFunctionString(String functionString)
    {
        text = functionString;
        pos = 0;
        if (text.isBlank())
            throw new IllegalArgumentException("f(z) is empty");
        Node parsed = parseSum();
        skipSpaces();
        if (pos < text.length())
            throw error("unexpected '" + text.charAt(pos) + "'");
        function = parsed;
        this.functionString = functionString;
    }

    public Complex evalFunc(Complex z)
    {
        return function.eval(z)[0];
    }

    public Complex evalDeriv(Complex z)
    {
        return function.eval(z)[1];
    }

    // sum := product (('+' | '-') product)*
    private Node parseSum()
    {
        Node left = parseProduct();
        while (true)
        {
            Node a = left;
            if (accept('+'))
            {
                Node b = parseProduct();
                left = z -> { Complex[] u = a.eval(z), v = b.eval(z);
                              return new Complex[] {u[0].add(v[0]), u[1].add(v[1])}; };
            }
            else if (accept('-'))
            {
                Node b = parseProduct();
                left = z -> { Complex[] u = a.eval(z), v = b.eval(z);
                              return new Complex[] {u[0].sub(v[0]), u[1].sub(v[1])}; };
            }
            else
                return left;
        }
    }

    // product := unary (('*' | '/' | nothing before a number, z, i, '(' or a name) unary)*
    private Node parseProduct()
    {
        Node left = parseUnary();
        while (true)
        {
            Node a = left;
            if (accept('/'))
            {
                Node b = parseUnary();
                left = z -> { Complex[] u = a.eval(z), v = b.eval(z);
                              return new Complex[] {u[0].div(v[0]),
                                  u[1].mul(v[0]).sub(u[0].mul(v[1])).div(v[0].mul(v[0]))}; };
            }
            else if (accept('*') || startsOperand())
            {
                Node b = parseUnary();
                left = z -> { Complex[] u = a.eval(z), v = b.eval(z);
                              return new Complex[] {u[0].mul(v[0]), u[1].mul(v[0]).add(u[0].mul(v[1]))}; };
            }
            else
                return left;
        }
    }

    // unary := '-' unary | power
    private Node parseUnary()
    {
        if (accept('-'))
        {
            Node a = parseUnary();
            return z -> { Complex[] u = a.eval(z);
                          return new Complex[] {u[0].mul(-1), u[1].mul(-1)}; };
        }
        return parsePower();
    }

    // power := operand ('^' unary)?, the exponent an integer constant
    private Node parsePower()
    {
        Node a = parseOperand();
        if (!accept('^'))
            return a;
        int start = pos;
        Node exponentNode = parseUnary();
        Complex e = exponentNode.eval(new Complex(Double.NaN, Double.NaN))[0];
        if (e.im() != 0 || e.re() != Math.rint(e.re()))
            throw new IllegalArgumentException("the exponent '" + text.substring(start, pos).trim()
                + "' is not an integer");
        int n = (int) e.re();
        // d(u^n) = n u^(n-1) u', and 0 for n = 0 even where u = 0
        return z -> { Complex[] u = a.eval(z);
                      return new Complex[] {power(u[0], n),
                          n == 0 ? ZERO : power(u[0], n - 1).mul(n).mul(u[1])}; };
    }

    // operand := number | 'z' | 'i' | '(' sum ')' | ('sin' | 'cos') '(' sum ')'
    private Node parseOperand()
    {
        skipSpaces();
        if (pos >= text.length())
            throw error("a number, z, i, '(' or a function is missing");
        char c = text.charAt(pos);
        if (Character.isDigit(c) || c == '.')
        {
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
                pos++;
            double value;
            try
            {
                value = Double.parseDouble(text.substring(start, pos));
            }
            catch (NumberFormatException e)
            {
                throw new IllegalArgumentException("'" + text.substring(start, pos) + "' is not a number");
            }
            Complex[] constant = {new Complex(value, 0), ZERO};
            return z -> constant;
        }
        if (accept('('))
        {
            Node inner = parseSum();
            expect(')');
            return inner;
        }
        if (text.startsWith("sin", pos) || text.startsWith("cos", pos))
        {
            boolean sin = text.startsWith("sin", pos);
            pos += 3;
            expect('(');
            Node a = parseSum();
            expect(')');
            // sin' = cos and cos' = -sin, times the inner derivative
            return z -> { Complex[] u = a.eval(z);
                          return sin ? new Complex[] {u[0].sin(), u[0].cos().mul(u[1])}
                                     : new Complex[] {u[0].cos(), u[0].sin().mul(-1).mul(u[1])}; };
        }
        pos++;
        if (c == 'z')
            return z -> new Complex[] {z, ONE};
        if (c == 'i')
        {
            Complex[] constant = {new Complex(0, 1), ZERO};
            return z -> constant;
        }
        pos--;
        throw error("unexpected '" + c + "'");
    }

    private static Complex power(Complex u, int n)
    {
        Complex result = ONE;
        for (int k = 0; k < Math.abs(n); k++)
            result = result.mul(u);
        return n < 0 ? ONE.div(result) : result;
    }

    private boolean startsOperand()
    {
        skipSpaces();
        if (pos >= text.length())
            return false;
        char c = text.charAt(pos);
        return Character.isDigit(c) || c == '.' || c == 'z' || c == 'i' || c == '('
            || text.startsWith("sin", pos) || text.startsWith("cos", pos);
    }

    private boolean accept(char c)
    {
        skipSpaces();
        if (pos < text.length() && text.charAt(pos) == c)
        {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c)
    {
        if (!accept(c))
            throw error("'" + c + "' is missing");
    }

    private void skipSpaces()
    {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
            pos++;
    }

    private IllegalArgumentException error(String what)
    {
        return new IllegalArgumentException(what + (pos < text.length() ? " at position " + (pos + 1)
                                                                        : " at the end of '" + text + "'"));
    }
}
