/*
 * Drives the whole tool through its fields as a user would: picking functions and domains, typing
 * bounds, criteria and formulas, pressing draw and clicking thumbnails. Each check reads the drawn
 * image back, either at a domain point mapped to a pixel or as a whole pixel array. It then
 * compares colours, with black marking start points that did not settle on a root. Thumbnails
 * count successful draws: the picture shown at start-up adds none, a failed draw adds none, and
 * restoring a thumbnail adds none.
 */
package com.bribefen.complexnewttool;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ComplexNewtToolTest
{
    private static final int BLACK = Color.BLACK.getRGB();

    /**
     * JUnit builds a new instance for each test method, so every test starts from a freshly
     * constructed tool whose first picture is already drawn.
     */
    private final ComplexNewtTool tool = new ComplexNewtTool();

    /**
     * The colour drawn at the point (x, y) of the domain [min,max] x [min,max].
     */
    private int colorAt(double x, double y, double min, double max)
    {
        BufferedImage image = tool.grapher.getImage();
        // Scales the offset from min by the image size, and measures y down from max because image
        // rows grow downward; for (0.9, 0) in [-1,1] that is 95% of the width and 50% of the
        // height.
        return image.getRGB((int) ((x - min) / (max - min) * image.getWidth()),
                            (int) ((max - y) / (max - min) * image.getHeight()));
    }

    private static int[] pixels(BufferedImage image)
    {
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    /**
     * Passes only when no point is black and every point has a colour of its own, so each point
     * lies in a different root's basin.
     */
    private void assertDistinctColours(double min, double max, double[]... points)
    {
        Set<Integer> colours = new HashSet<>();
        for (double[] point : points)
            colours.add(colorAt(point[0], point[1], min, max));
        assertFalse(colours.contains(BLACK));
        assertEquals(points.length, colours.size());
    }

    private void setDomain(String xMin, String xMax, String yMin, String yMax)
    {
        tool.xMinField.setText(xMin);
        tool.xMaxField.setText(xMax);
        tool.yMinField.setText(yMin);
        tool.yMaxField.setText(yMax);
    }

    @Test
    void startsWithTheBasinsOfTheCubeRootsOfOneDrawn()
    {
        assertInstanceOf(Func1.class, tool.grapher.getFunction());
        assertDistinctColours(-1, 1, new double[] {0.9, 0}, new double[] {-0.45, 0.8}, new double[] {-0.45, -0.8});
        // The origin, equally far from all three roots, is drawn black.
        assertEquals(BLACK, colorAt(0, 0, -1, 1));
        assertEquals(0, tool.thumbnails.getComponentCount());
    }

    @Test
    void aChosenBuiltInFunctionShowsItsCriterionAndIsDrawn()
    {
        // Choosing a built-in function only fills its criterion and draws nothing until the button
        // is pressed, which is why a single thumbnail follows.
        tool.funcBox.setSelectedIndex(2);
        assertEquals("0.2", tool.criterionField.getText());
        setDomain("-2", "2", "-2", "2");
        tool.drawButton.doClick();
        assertInstanceOf(Func3.class, tool.grapher.getFunction());
        assertDistinctColours(-2, 2, new double[] {-1.05, 0}, new double[] {0.05, 0}, new double[] {1.05, 0});
        assertEquals(1, tool.thumbnails.getComponentCount());
    }

    @Test
    void aTypedFunctionIsDrawnAndEmptyOrMalformedTextIsReported()
    {
        // The last entry takes its formula from fzField; the four roots ±1 and ±i of z^4 - 1 each
        // get a colour below.
        tool.funcBox.setSelectedIndex(tool.funcBox.getItemCount() - 1);
        assertEquals("1.0E-4", tool.criterionField.getText());
        setDomain("-2", "2", "-2", "2");
        tool.fzField.setText("z^4 - 1");
        tool.drawButton.doClick();
        assertDistinctColours(-2, 2, new double[] {1.1, 0}, new double[] {0, 1.1}, new double[] {-1.1, 0},
                              new double[] {0, -1.1});
        BufferedImage drawn = tool.grapher.getImage();
        // Empty text and a dangling power each fail before drawing: the same image object stays,
        // the status names the fault, and the thumbnail count stays at 1.
        for (String text : new String[] {"", "z^"})
        {
            tool.fzField.setText(text);
            tool.drawButton.doClick();
            assertSame(drawn, tool.grapher.getImage());
            assertTrue(tool.statusLabel.getText().contains(text.isEmpty() ? "empty" : "missing"));
        }
        assertEquals(1, tool.thumbnails.getComponentCount());
    }

    @Test
    void domainsAreChosenTypedCapturedAndRemoved()
    {
        int rootOneColour = colorAt(0.9, 0, -1, 1);
        // Choosing a fixed domain fills the four fields and draws at once, here over [-5,5] on
        // both axes.
        tool.domainBox.setSelectedIndex(4);
        assertEquals("-5", tool.xMinField.getText());
        assertEquals("5", tool.yMaxField.getText());
        assertDistinctColours(-5, 5, new double[] {1, 0}, new double[] {-0.5, 0.87}, new double[] {-0.5, -0.87});

        setDomain("0", "2", "0", "2");
        tool.drawButton.doClick();
        assertEquals(rootOneColour, colorAt(1, 0.1, 0, 2));
        // The capture entry is second to last, just before the remove entry.
        int captureIndex = tool.domainBox.getItemCount() - 2;
        tool.domainBox.setSelectedIndex(captureIndex);
        assertEquals("[0,2] x [0,2]", tool.domainBox.getItemAt(captureIndex));

        tool.domainBox.setSelectedIndex(1);
        assertEquals("-1", tool.xMinField.getText());
        tool.domainBox.setSelectedIndex(captureIndex);
        assertEquals("0", tool.xMinField.getText());
        assertEquals("2", tool.yMaxField.getText());
        // The thumbnails come from domain 4, the draw button, domain 1 and the captured entry;
        // capturing itself draws nothing.
        assertEquals(4, tool.thumbnails.getComponentCount());

        tool.domainBox.setSelectedIndex(tool.domainBox.getItemCount() - 1);
        assertEquals(captureIndex + 2, tool.domainBox.getItemCount());
        // The last thumbnail's domain index now names the capture entry, which restoring must not fire.
        setDomain("-3", "3", "-3", "3");
        // The fields are set to -3 first, so reading "0" afterwards shows that the thumbnail's own
        // domain text was put back.
        tool.restore((Thumbnail) tool.thumbnails.getComponent(3));
        assertEquals(captureIndex + 2, tool.domainBox.getItemCount());
        assertEquals("0", tool.xMinField.getText());
    }

    @Test
    void criterionAndIterationsChangeThePictureAndNonNumbersAreReported()
    {
        int[] start = pixels(tool.grapher.getImage());
        // Three iterations leave more start points unsettled, so more pixels turn black.
        tool.maxIterationsField.setText("3");
        tool.drawButton.doClick();
        int[] fewIterations = pixels(tool.grapher.getImage());
        assertTrue(Arrays.stream(fewIterations).filter(c -> c == BLACK).count()
                   > Arrays.stream(start).filter(c -> c == BLACK).count());
        // A criterion of 0.01 in place of the default 0.3, still with 3 iterations, blackens more
        // pixels again.
        tool.criterionField.setText("0.01");
        tool.drawButton.doClick();
        assertTrue(Arrays.stream(pixels(tool.grapher.getImage())).filter(c -> c == BLACK).count()
                   > Arrays.stream(fewIterations).filter(c -> c == BLACK).count());

        BufferedImage drawn = tool.grapher.getImage();
        // Text that is not a number stops the draw and keeps the old image.
        tool.criterionField.setText("small");
        tool.drawButton.doClick();
        assertSame(drawn, tool.grapher.getImage());
        assertTrue(tool.statusLabel.getText().contains("not a number"));
    }

    @Test
    void clickingAThumbnailRestoresItsGraph()
    {
        tool.drawButton.doClick();
        int[] first = pixels(tool.grapher.getImage());
        tool.funcBox.setSelectedIndex(tool.funcBox.getItemCount() - 1);
        tool.fzField.setText("z^3 - z");
        tool.crossedAxesBox.setSelected(false);
        // Choosing a domain draws too, so this makes the second thumbnail, with the typed
        // function, no crossed axes and domain 2.
        tool.domainBox.setSelectedIndex(2);
        int[] second = pixels(tool.grapher.getImage());
        assertEquals(2, tool.thumbnails.getComponentCount());

        Thumbnail thumbnail = (Thumbnail) tool.thumbnails.getComponent(0);
        // The listeners are called directly with a null event, so the click handler must not read
        // the event.
        for (MouseListener listener : thumbnail.getMouseListeners())
            listener.mouseClicked(null);
        assertEquals(0, tool.funcBox.getSelectedIndex());
        assertEquals(1, tool.domainBox.getSelectedIndex());
        assertEquals("-1", tool.xMinField.getText());
        assertEquals("0.3", tool.criterionField.getText());
        assertTrue(tool.crossedAxesBox.isSelected());
        // Restoring redraws the picture pixel for pixel and adds no thumbnail.
        assertArrayEquals(first, pixels(tool.grapher.getImage()));
        assertEquals(2, tool.thumbnails.getComponentCount());

        Thumbnail typed = (Thumbnail) tool.thumbnails.getComponent(1);
        // The typed text is changed first, so the restore is seen to put back the thumbnail's own
        // formula.
        tool.fzField.setText("z^5 - 1");
        for (MouseListener listener : typed.getMouseListeners())
            listener.mouseClicked(null);
        assertEquals("z^3 - z", tool.fzField.getText());
        assertFalse(tool.crossedAxesBox.isSelected());
        assertArrayEquals(second, pixels(tool.grapher.getImage()));
    }
}
