package com.bribefen.complex;

/**
 * A complex number re + im i. The operations return new objects and leave this one alone;
 * only setRe changes a number in place.
 */
public class Complex
{
    private double re;
    private double im;

    public Complex(double re, double im)
    {
        this.re = re;
        this.im = im;
    }

    public Complex(Complex z)
    {
        this(z.re, z.im);
    }

    public double re()
    {
        return re;
    }

    public double im()
    {
        return im;
    }

    public void setRe(double re)
    {
        this.re = re;
    }

    public Complex add(Complex w)
    {
        return new Complex(re + w.re, im + w.im);
    }

    public Complex sub(Complex w)
    {
        return new Complex(re - w.re, im - w.im);
    }

    public Complex mul(Complex w)
    {
        return new Complex(re * w.re - im * w.im, re * w.im + im * w.re);
    }

    public Complex mul(double a)
    {
        return new Complex(a * re, a * im);
    }

    /**
     * Division by zero gives NaN or infinite parts, which a caller can see as no convergence.
     */
    public Complex div(Complex w)
    {
        double d = w.abs2();
        return new Complex((re * w.re + im * w.im) / d, (im * w.re - re * w.im) / d);
    }

    /**
     * @return |z|^2
     */
    public double abs2()
    {
        return re * re + im * im;
    }

    /**
     * sin(a+bi) = sin a cosh b + i cos a sinh b
     */
    public Complex sin()
    {
        return new Complex(Math.sin(re) * Math.cosh(im), Math.cos(re) * Math.sinh(im));
    }

    /**
     * cos(a+bi) = cos a cosh b - i sin a sinh b
     */
    public Complex cos()
    {
        return new Complex(Math.cos(re) * Math.cosh(im), -Math.sin(re) * Math.sinh(im));
    }
}
