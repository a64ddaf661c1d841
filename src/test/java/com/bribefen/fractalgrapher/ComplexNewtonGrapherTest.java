/*
 * Renders Newton fractals directly through the grapher and checks pixels against known roots. Each
 * basin takes the colour at its root's index in ROOT_COLORS, and points that do not converge are
 * black. The sin function's root list is checked as well, since it records the roots met while
 * drawing and must keep them across draws.
 */
package com.bribefen.fractalgrapher;

import static org.junit.jupiter.api.Assertions.*;

import com.bribefen.complexnewttool.ComplexFunc;
import com.bribefen.complexnewttool.Func1;
import com.bribefen.complexnewttool.Func5;
import com.bribefen.complexnewttool.FuncZ_ZM1MI;
import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class ComplexNewtonGrapherTest
{
    /**
     * Each call makes a new grapher on a square image, so a pixel step is the same on both axes;
     * everything is set before drawGraph, and the function object keeps whatever the drawing
     * leaves in it.
     */
    private static BufferedImage draw(ComplexNewtonFuncAbstractClass func, double min, double max, int size)
    {
        ComplexNewtonGrapher grapher = new ComplexNewtonGrapher();
        grapher.setSize(size, size);
        grapher.setFunction(func);
        grapher.setDomain(min, max, min, max);
        grapher.setMaxIterations(100);
        grapher.setFractalGraphStyle(13);
        grapher.drawGraph();
        return grapher.getImage();
    }

    private static int color(int root)
    {
        return ComplexNewtonGrapher.ROOT_COLORS[root].getRGB();
    }

    @Test
    void builtInFunctionsColourEachRootsBasinAndPolesBlack()
    {
        // Pixel (px, py) is the point (min + px (max-min)/size, max - py (max-min)/size).
        BufferedImage cubeRoots = draw(new Func1(), -1, 1, 200);
        // On 200 pixels over [-1,1], pixel (190,100) is 0.9, next to the root 1, and (55,22) and
        // (55,178) are -0.45 ± 0.78i, near the other two cube roots.
        assertEquals(color(0), cubeRoots.getRGB(190, 100));
        assertEquals(color(1), cubeRoots.getRGB(55, 22));
        assertEquals(color(2), cubeRoots.getRGB(55, 178));
        assertEquals(Color.BLACK.getRGB(), cubeRoots.getRGB(100, 100));

        BufferedImage twoRoots = draw(new FuncZ_ZM1MI(), -1, 2, 300);
        // The step is 3/300 = 0.01, so (100,200) is 0, (200,100) is 1+i, and (150,150) is their
        // midpoint 0.5+0.5i.
        assertEquals(color(0), twoRoots.getRGB(100, 200));
        assertEquals(color(1), twoRoots.getRGB(200, 100));
        assertEquals(Color.BLACK.getRGB(), twoRoots.getRGB(150, 150));
    }

    @Test
    void sinRecordsEveryMultipleOfPiItMeetsAndGrowsItsArrays()
    {
        Func5 sin = new Func5();
        draw(sin, -50, 50, 200);
        // Some start points are thrown past the domain, so more than the 31 multiples in it are met.
        assertTrue(sin.numRoots > 31);
        // 31 counts kπ for k from -15 to 15, since 50/π ≈ 15.9, and the capacity must have grown
        // to at least the number of roots held.
        assertTrue(sin.getMaxNumRoots() >= sin.numRoots);
        for (int k = 0; k < sin.numRoots; k++)
        {
            double multiple = sin.roots[k].re() / Math.PI;
            assertEquals(Math.rint(multiple), multiple, 1e-9);
            for (int j = 0; j < k; j++)
                assertNotEquals(sin.roots[j].re(), sin.roots[k].re());
        }

        // A maximum raised before the first draw, or lowered below the roots held, keeps them all.
        Func5 raised = new Func5();
        raised.setMaxNumRoots(40);
        draw(raised, -50, 50, 200);
        // A larger starting capacity does not change which roots are found.
        assertEquals(sin.numRoots, raised.numRoots);
        Func5 lowered = new Func5();
        draw(lowered, -10, 10, 100);
        double[] held = new double[lowered.numRoots];
        for (int k = 0; k < held.length; k++)
            held[k] = lowered.roots[k].re();
        // A maximum of 0 is below the held count, yet the later draw keeps the held roots in their
        // places and adds the new ones after them.
        lowered.setMaxNumRoots(0);
        draw(lowered, -50, 50, 100);
        assertTrue(lowered.numRoots > 31);
        for (int k = 0; k < held.length; k++)
            assertEquals(held[k], lowered.roots[k].re());
    }

    @Test
    void typedFunctionSplitsIntoTheBasinsOfTheLimitsItReaches()
    {
        ComplexFunc func = new ComplexFunc();
        func.getFuncParser().setFunctionString("z^2 - 1");
        BufferedImage image = draw(func, -1, 1, 100);
        // The roots of z^2 - 1 are ±1, so the top corners (0,0) and (99,0) lie in different
        // basins.
        int left = image.getRGB(0, 0), right = image.getRGB(99, 0);
        assertNotEquals(left, right);
        for (int py = 0; py < 100; py++)
            for (int px = 0; px < 100; px++)
                if (px != 50)
                    assertEquals(px < 50 ? left : right, image.getRGB(px, py), px + "," + py);
    }
}
