package com.bribefen.complexnewttool;

import com.bribefen.domainchoicebox.DomainChoiceBoxRegisteredObject;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;
import com.bribefen.fractalgrapher.ComplexNewtonGrapher;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The tool: a grapher, the controls that choose its function, domain, criterion, iterations and
 * axes, and a strip of thumbnails of earlier draws that bring them back when clicked.
 */
public class ComplexNewtTool extends JPanel implements DomainChoiceBoxRegisteredObject
{
    /**
     * The built-in functions, in the order of the function box; its last entry is the typed f(z).
     */
    private final ComplexNewtonFuncAbstractClass[] funcs = {
        new Func1(), new Func2(), new Func3(), new Func4(), new Func5(), new Func6(), new Func7(),
        new Func8(), new Func9(), new Func10(), new Func11(), new Func12(), new Func13(), new FuncZ_ZM1MI()};
    private final ComplexFunc typedFunc = new ComplexFunc();

    final ComplexNewtonGrapher grapher = new ComplexNewtonGrapher();
    final JComboBox<String> funcBox = new JComboBox<>();
    final JTextField fzField = new JTextField("z^4 - 1", 16);
    final ComplexNewtToolDomainChoiceBox domainBox = new ComplexNewtToolDomainChoiceBox();
    final JTextField xMinField = new JTextField("-1", 5);
    final JTextField xMaxField = new JTextField("1", 5);
    final JTextField yMinField = new JTextField("-1", 5);
    final JTextField yMaxField = new JTextField("1", 5);
    final JTextField criterionField = new JTextField(6);
    final JTextField maxIterationsField = new JTextField("50", 4);
    final JCheckBox crossedAxesBox = new JCheckBox("crossed axes", true);
    final JButton drawButton = new JButton("Draw");
    final JLabel statusLabel = new JLabel(" ");
    final JPanel thumbnails = new JPanel(new FlowLayout(FlowLayout.LEFT));

    // True while a thumbnail is being restored, so that the domain it selects is not drawn twice.
    private boolean restoring = false;

    public ComplexNewtTool()
    {
        super(new BorderLayout());
        for (ComplexNewtonFuncAbstractClass func : funcs)
            funcBox.addItem(func.getNewtonMapString());
        funcBox.addItem("f(z) typed here:");
        funcBox.addActionListener(e -> criterionField.setText(
            String.valueOf(selectedFunc().getConvergenceCriterionVal())));
        funcBox.setSelectedIndex(0);
        domainBox.registerObject(this);
        drawButton.addActionListener(e -> draw(true));

        JPanel controls = new JPanel(new GridLayout(0, 1));
        controls.add(row(new JLabel("Newton map"), funcBox, fzField));
        controls.add(row(new JLabel("Domain"), domainBox, new JLabel("x"), xMinField, xMaxField,
                         new JLabel("y"), yMinField, yMaxField));
        controls.add(row(new JLabel("Criterion"), criterionField, new JLabel("Max iterations"),
                         maxIterationsField, crossedAxesBox, drawButton));
        controls.add(statusLabel);
        add(controls, BorderLayout.NORTH);
        // The grapher keeps its square preferred size, the size its pictures are computed at.
        add(row(grapher), BorderLayout.CENTER);
        JScrollPane strip = new JScrollPane(thumbnails);
        strip.setPreferredSize(new Dimension(400, 130));
        add(strip, BorderLayout.SOUTH);
        draw(false);
    }

    private static JPanel row(Component... components)
    {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (Component component : components)
            row.add(component);
        return row;
    }

    private ComplexNewtonFuncAbstractClass selectedFunc()
    {
        int index = funcBox.getSelectedIndex();
        return index < funcs.length ? funcs[index] : typedFunc;
    }

    /**
     * A domain chosen in the domain box fills the range fields and is drawn.
     */
    public void updateDomainRangeVals(double xMin, double xMax, double yMin, double yMax,
                                      String xMinString, String xMaxString,
                                      String yMinString, String yMaxString)
    {
        if (restoring)
            return;
        xMinField.setText(xMinString);
        xMaxField.setText(xMaxString);
        yMinField.setText(yMinString);
        yMaxField.setText(yMaxString);
        draw(true);
    }

    /**
     * Draws what the controls say, adding a thumbnail of it when asked. A field that is not a
     * number, or an empty or malformed f(z), is reported on the status line and nothing is drawn.
     */
    void draw(boolean addThumbnail)
    {
        double xMin, xMax, yMin, yMax, criterion;
        int maxIterations;
        ComplexNewtonFuncAbstractClass func = selectedFunc();
        try
        {
            xMin = number(xMinField, "xMin");
            xMax = number(xMaxField, "xMax");
            yMin = number(yMinField, "yMin");
            yMax = number(yMaxField, "yMax");
            criterion = number(criterionField, "The criterion");
            maxIterations = (int) number(maxIterationsField, "Max iterations");
            if (func == typedFunc)
                typedFunc.getFuncParser().setFunctionString(fzField.getText());
        }
        catch (IllegalArgumentException e)
        {
            statusLabel.setText(e.getMessage());
            return;
        }
        func.setConvergenceCriterionVal(criterion);
        grapher.setFunction(func);
        grapher.setDomain(xMin, xMax, yMin, yMax);
        grapher.setMaxIterations(maxIterations);
        grapher.setAxesStyle(crossedAxesBox.isSelected() ? 1 : 2);
        grapher.drawGraph();
        domainBox.setCurrentDomainRangeVals(xMin, xMax, yMin, yMax, xMinField.getText(),
                                            xMaxField.getText(), yMinField.getText(), yMaxField.getText());
        statusLabel.setText("Drawn: " + (func == typedFunc ? "f(z) = " + fzField.getText()
                                                              : func.getNewtonMapString()));
        if (addThumbnail)
            addThumbnail(func, xMin, xMax, yMin, yMax, maxIterations);
    }

    private static double number(JTextField field, String name)
    {
        try
        {
            return Double.parseDouble(field.getText().trim());
        }
        catch (NumberFormatException e)
        {
            throw new IllegalArgumentException(name + " is not a number: '" + field.getText() + "'");
        }
    }

    /**
     * Keeps the picture just drawn, with what brings it back. A typed f(z) gets a ComplexFunc of
     * its own, so later typing does not change the thumbnail's function.
     */
    private void addThumbnail(ComplexNewtonFuncAbstractClass func, double xMin, double xMax,
                              double yMin, double yMax, int maxIterations)
    {
        Thumbnail thumbnail = new Thumbnail();
        if (func == typedFunc)
        {
            ComplexFunc copy = new ComplexFunc();
            copy.getFuncParser().setFunctionString(fzField.getText());
            func = copy;
        }
        thumbnail.setFunction(func);
        thumbnail.setDomain(xMin, xMax, yMin, yMax);
        thumbnail.setDomainChoiceIndex(domainBox.getSelectedIndex());
        thumbnail.setXMinString(xMinField.getText());
        thumbnail.setXMaxString(xMaxField.getText());
        thumbnail.setYMinString(yMinField.getText());
        thumbnail.setYMaxString(yMaxField.getText());
        thumbnail.setMaxIterations(maxIterations);
        thumbnail.setStepToleranceString(criterionField.getText());
        thumbnail.setCrossedAxes(crossedAxesBox.isSelected());
        thumbnail.setBackgroundImage(grapher.getImage());
        thumbnail.setPreferredSize(new Dimension(100, 100));
        thumbnail.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                restore(thumbnail);
            }
        });
        thumbnails.add(thumbnail);
        thumbnails.revalidate();
        thumbnails.repaint();
    }

    /**
     * Brings back the graph a thumbnail holds and redraws it, adding no thumbnail. A domain index
     * that no longer names a domain (its captured entry was removed) is not selected, so that the
     * capture and remove entries never fire; the range fields bring the domain back all the same.
     */
    void restore(Thumbnail thumbnail)
    {
        restoring = true;
        ComplexNewtonFuncAbstractClass func = thumbnail.getFunction();
        int funcIndex = funcs.length;
        for (int k = 0; k < funcs.length; k++)
            if (funcs[k] == func)
                funcIndex = k;
        if (funcIndex == funcs.length)
            fzField.setText(((ComplexFunc) func).getFuncParser().getFunctionString());
        funcBox.setSelectedIndex(funcIndex);
        if (thumbnail.getDomainChoiceIndex() < domainBox.getItemCount() - 2)
            domainBox.setSelectedIndex(thumbnail.getDomainChoiceIndex());
        xMinField.setText(thumbnail.getXMinString());
        xMaxField.setText(thumbnail.getXMaxString());
        yMinField.setText(thumbnail.getYMinString());
        yMaxField.setText(thumbnail.getYMaxString());
        criterionField.setText(thumbnail.getStepToleranceString());
        maxIterationsField.setText(String.valueOf(thumbnail.getMaxIterations()));
        crossedAxesBox.setSelected(thumbnail.isCrossedAxes());
        restoring = false;
        draw(false);
    }

    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(() ->
        {
            // Arrow keys move through a box without choosing; Enter or a click chooses, so that
            // stepping past the capture and remove entries does not fire them.
            UIManager.put("ComboBox.noActionOnKeyNavigation", true);
            JFrame frame = new JFrame("ComplexNewtTool");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new ComplexNewtTool());
            frame.pack();
            frame.setVisible(true);
        });
    }
}
