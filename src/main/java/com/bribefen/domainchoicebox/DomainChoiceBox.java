package com.bribefen.domainchoicebox;

import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JComboBox;

/**
 * A box of domains [xMin,xMax] x [yMin,yMax]. A subclass adds its fixed domains, then the capture
 * and remove entries, and says in putDomainRangeVals which domain each index sends. Captured
 * domains are inserted after the fixed and earlier captured ones, and are read from the captured
 * arrays, slot 0 first.
 */
public abstract class DomainChoiceBox extends JComboBox<String>
{
    protected int numFixedSlots = 0;
    protected int numCapturedSlots = 0;

    protected String capturedLabel = "Capture current domain";
    protected String removeLabel = "Remove captured domains";

    protected double[] capturedXMin = new double[0];
    protected double[] capturedXMax = new double[0];
    protected double[] capturedYMin = new double[0];
    protected double[] capturedYMax = new double[0];
    protected String[] capturedXMinString = new String[0];
    protected String[] capturedXMaxString = new String[0];
    protected String[] capturedYMinString = new String[0];
    protected String[] capturedYMaxString = new String[0];

    private final ArrayList<DomainChoiceBoxRegisteredObject> registeredObjects = new ArrayList<>();

    // The current domain: the one last sent, or set by the owner. The capture entry stores it.
    private double xMin, xMax, yMin, yMax;
    private String xMinString = "", xMaxString = "", yMinString = "", yMaxString = "";

    public DomainChoiceBox()
    {
        addActionListener(e -> itemChosen());
    }

    /**
     * Sends the domain of the selected index to the registered objects, through
     * updateRegisteredObjects.
     */
    public abstract void putDomainRangeVals();

    public void registerObject(DomainChoiceBoxRegisteredObject registeredObject)
    {
        registeredObjects.add(registeredObject);
    }

    /**
     * Makes this the current domain, the one the capture entry stores, and hands it to every
     * registered object.
     */
    public void updateRegisteredObjects(double xMin, double xMax, double yMin, double yMax,
                                        String xMinString, String xMaxString,
                                        String yMinString, String yMaxString)
    {
        setCurrentDomainRangeVals(xMin, xMax, yMin, yMax, xMinString, xMaxString, yMinString, yMaxString);
        for (DomainChoiceBoxRegisteredObject registeredObject : registeredObjects)
            registeredObject.updateDomainRangeVals(xMin, xMax, yMin, yMax,
                                                   xMinString, xMaxString, yMinString, yMaxString);
    }

    /**
     * Sets the current domain without sending it, for an owner whose domain came from elsewhere.
     */
    public void setCurrentDomainRangeVals(double xMin, double xMax, double yMin, double yMax,
                                          String xMinString, String xMaxString,
                                          String yMinString, String yMaxString)
    {
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
        this.xMinString = xMinString;
        this.xMaxString = xMaxString;
        this.yMinString = yMinString;
        this.yMaxString = yMaxString;
    }

    private void itemChosen()
    {
        if (capturedLabel.equals(getSelectedItem()))
            captureDomain();
        else if (removeLabel.equals(getSelectedItem()))
            removeCapturedDomains();
        else
            putDomainRangeVals();
    }

    /**
     * Stores the current domain as a new captured entry and selects it. The domain is the
     * current one already, so nothing is sent.
     */
    private void captureDomain()
    {
        int slot = numCapturedSlots;
        capturedXMin = Arrays.copyOf(capturedXMin, slot + 1);
        capturedXMax = Arrays.copyOf(capturedXMax, slot + 1);
        capturedYMin = Arrays.copyOf(capturedYMin, slot + 1);
        capturedYMax = Arrays.copyOf(capturedYMax, slot + 1);
        capturedXMinString = Arrays.copyOf(capturedXMinString, slot + 1);
        capturedXMaxString = Arrays.copyOf(capturedXMaxString, slot + 1);
        capturedYMinString = Arrays.copyOf(capturedYMinString, slot + 1);
        capturedYMaxString = Arrays.copyOf(capturedYMaxString, slot + 1);
        capturedXMin[slot] = xMin;
        capturedXMax[slot] = xMax;
        capturedYMin[slot] = yMin;
        capturedYMax[slot] = yMax;
        capturedXMinString[slot] = xMinString;
        capturedXMaxString[slot] = xMaxString;
        capturedYMinString[slot] = yMinString;
        capturedYMaxString[slot] = yMaxString;
        numCapturedSlots++;
        insertItemAt("[" + xMinString + "," + xMaxString + "] x [" + yMinString + "," + yMaxString + "]",
                     numFixedSlots + slot);
        setSelectedIndex(numFixedSlots + slot);
    }

    private void removeCapturedDomains()
    {
        for (; numCapturedSlots > 0; numCapturedSlots--)
            removeItemAt(numFixedSlots);
        capturedXMin = capturedXMax = capturedYMin = capturedYMax = new double[0];
        capturedXMinString = capturedXMaxString = capturedYMinString = capturedYMaxString = new String[0];
    }
}
