package com.bribefen.fractalgrapher;

import com.bribefen.complex.Complex;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import javax.swing.JPanel;

/**
 * A panel that draws the Newton fractal of a function over [xMin,xMax] x [yMin,yMax], y up: each
 * pixel is coloured by the root that Newton's iteration from its point reaches, and black where it
 * reaches none within the maximum number of iterations.
 */
public class ComplexNewtonGrapher extends JPanel
{
    /**
     * Root i takes colour i, the palette repeating past its end.
     */
    static final Color[] ROOT_COLORS = {
        new Color(220, 50, 47), new Color(60, 180, 75), new Color(0, 110, 220), new Color(255, 215, 0),
        new Color(0, 200, 200), new Color(200, 60, 200), new Color(255, 140, 0), new Color(140, 100, 60)};

    private ComplexNewtonFuncAbstractClass function = null;
    private double xMin = -1, xMax = 1, yMin = -1, yMax = 1;
    private int maxIterations = 50;

    /**
     * 13 colours each basin flat; any other style darkens a colour with the iterations it took.
     */
    private int fractalGraphStyle = 1;

    /**
     * 1: axes crossing at the origin; 2: axes along the left and bottom edges.
     */
    private int axesStyle = 1;

    /**
     * 0 draws no title; any other value draws "Re" and "Im" at the ends of the axes.
     */
    private int xAxisTitleLocation = 1, yAxisTitleLocation = 1;

    private boolean usingBackgroundImage = false;
    private BufferedImage backgroundImage = null;
    private BufferedImage image = null;

    /**
     * The limits reached by a function of type 0, whose roots are unknown: their indices are its
     * root numbers.
     */
    private final ArrayList<Complex> foundRoots = new ArrayList<>();

    public ComplexNewtonGrapher()
    {
        setPreferredSize(new Dimension(400, 400));
    }

    public ComplexNewtonFuncAbstractClass getFunction()
    {
        return function;
    }

    public void setFunction(ComplexNewtonFuncAbstractClass function)
    {
        this.function = function;
    }

    public void setDomain(double xMin, double xMax, double yMin, double yMax)
    {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    public void setMaxIterations(int maxIterations)
    {
        this.maxIterations = maxIterations;
    }

    public void setFractalGraphStyle(int fractalGraphStyle)
    {
        this.fractalGraphStyle = fractalGraphStyle;
    }

    public void setAxesStyle(int axesStyle)
    {
        this.axesStyle = axesStyle;
        repaint();
    }

    public void setXAxisTitleLocation(int xAxisTitleLocation)
    {
        this.xAxisTitleLocation = xAxisTitleLocation;
    }

    public void setYAxisTitleLocation(int yAxisTitleLocation)
    {
        this.yAxisTitleLocation = yAxisTitleLocation;
    }

    /**
     * When true and a background image is set, the panel paints that image instead of its own.
     */
    public void setUsingBackgroundImage(boolean usingBackgroundImage)
    {
        this.usingBackgroundImage = usingBackgroundImage;
    }

    public void setBackgroundImage(BufferedImage backgroundImage)
    {
        this.backgroundImage = backgroundImage;
        repaint();
    }

    /**
     * @return the picture drawGraph drew last, without axes, or null before the first
     */
    public BufferedImage getImage()
    {
        return image;
    }

    /**
     * Computes the picture at the panel's size (its preferred size before it is laid out) and
     * repaints.
     */
    public void drawGraph()
    {
        int w = getWidth() > 0 ? getWidth() : getPreferredSize().width;
        int h = getHeight() > 0 ? getHeight() : getPreferredSize().height;
        BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        foundRoots.clear();
        for (int py = 0; py < h; py++)
            for (int px = 0; px < w; px++)
                picture.setRGB(px, py, pixelColor(new Complex(xMin + px * (xMax - xMin) / w,
                                                              yMax - py * (yMax - yMin) / h)));
        image = picture;
        repaint();
    }

    /**
     * Iterates Newton's method from z. Types 1 and 2 have converged when notConverged(z) is false,
     * on root whichRoot; type 0 when notConverged is false of the last step, on the limit reached.
     */
    private int pixelColor(Complex z)
    {
        for (int n = 0; n < maxIterations; n++)
        {
            if (function.functionType != 0 && !function.notConverged(z))
                return rootColor(function.whichRoot, n);
            Complex next = function.NewtonStep(z);
            if (function.functionType == 0 && !function.notConverged(next.sub(z)))
                return rootColor(foundRootIndex(next), n);
            z = next;
        }
        return Color.BLACK.getRGB();
    }

    /**
     * A limit within the criterion of a known one takes that one's index; any other is a new root.
     */
    private int foundRootIndex(Complex limit)
    {
        for (int k = 0; k < foundRoots.size(); k++)
            if (limit.sub(foundRoots.get(k)).abs2() <= function.convergenceCriterionValSquared)
                return k;
        foundRoots.add(limit);
        return foundRoots.size() - 1;
    }

    private int rootColor(int root, int iterations)
    {
        Color c = ROOT_COLORS[root % ROOT_COLORS.length];
        if (fractalGraphStyle == 13)
            return c.getRGB();
        double shade = 1 - 0.7 * iterations / maxIterations;
        return new Color((int) (c.getRed() * shade), (int) (c.getGreen() * shade),
                         (int) (c.getBlue() * shade)).getRGB();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int w = getWidth(), h = getHeight();
        BufferedImage shown = usingBackgroundImage && backgroundImage != null ? backgroundImage : image;
        if (shown != null)
            g.drawImage(shown, 0, 0, w, h, null);
        g.setColor(Color.WHITE);
        int originX = 0, originY = h - 1;
        if (axesStyle != 2)
        {
            // The origin's pixel, kept inside the panel when the domain leaves it out.
            originX = Math.max(0, Math.min(w - 1, (int) Math.round(-xMin / (xMax - xMin) * w)));
            originY = Math.max(0, Math.min(h - 1, (int) Math.round(yMax / (yMax - yMin) * h)));
        }
        g.drawLine(0, originY, w, originY);
        g.drawLine(originX, 0, originX, h);
        if (xAxisTitleLocation != 0)
            g.drawString("Re", w - 20, originY - 4);
        if (yAxisTitleLocation != 0)
            g.drawString("Im", originX + 4, 14);
    }
}
