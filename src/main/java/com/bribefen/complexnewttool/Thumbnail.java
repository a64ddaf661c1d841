/*
 * Holds the settings of a grapher used for thumbnails. The constructor fixes the title locations,
 * graph style and background image through inherited setters, and the rest is state stored for
 * callers. Only setCrossedAxes does more than store, turning its flag into axes style 1 or 2.
 * Numeric and string forms of the initial value and of the bounds are kept in separate fields, and
 * nothing here keeps them consistent.
 */
package com.bribefen.complexnewttool;

import com.bribefen.fractalgrapher.ComplexNewtonGrapher;

public class Thumbnail extends ComplexNewtonGrapher
{
    
    public Thumbnail()
    {
       setXAxisTitleLocation(0);
       setYAxisTitleLocation(0);
       setFractalGraphStyle(13);
       setUsingBackgroundImage(true);    
    }
    
    protected boolean crossedAxes = true;

    public boolean isCrossedAxes()
    {
        return crossedAxes;
    }

    /**
     * true selects axes style 1 and false style 2. The constructor does not call this setter, so
     * the field's default of true does not reach the axes until it runs.
     */
    public void setCrossedAxes(boolean crossedAxes)
    {
        this.crossedAxes = crossedAxes;
        if(crossedAxes)
            setAxesStyle(1);
        else
            setAxesStyle(2);
    }
    
    protected boolean showCirclesConvergence = false;

    public boolean isShowCirclesConvergence()
    {
        return showCirclesConvergence;
    }

    public void setShowCirclesConvergence(boolean showCirclesConvergence)
    {
        this.showCirclesConvergence = showCirclesConvergence;
    }
    
    /**
     * maxIterations and numIterations are separate fields; setting one leaves the other unchanged.
     */
    protected int maxIterations = 0;

    public int getMaxIterations()
    {
        return maxIterations;
    }

    public void setMaxIterations(int maxIterations)
    {
        this.maxIterations = maxIterations;
    }
    
    protected double initialValRe = 0.0;

    public double getInitialValRe()
    {
        return initialValRe;
    }

    public void setInitialValRe(double initialValRe)
    {
        this.initialValRe = initialValRe;
    }
    
    /**
     * Raw text kept beside initialValRe. setInitialValRe neither reads nor updates it, and this
     * setter leaves the number alone.
     */
    protected String initialValReString = "";

    public String getInitialValReString()
    {
        return initialValReString;
    }

    public void setInitialValReString(String initialValReString)
    {
        this.initialValReString = initialValReString;
    }    
    protected double initialValIm = 0.0;

    public double getInitialValIm()
    {
        return initialValIm;
    }

    public void setInitialValIm(double initialValIm)
    {
        this.initialValIm = initialValIm;
    }
    
    protected String initialValImString = "";

    public String getInitialValImString()
    {
        return initialValImString;
    }

    public void setInitialValImString(String initialValImString)
    {
        this.initialValImString = initialValImString;
    }
    
    /**
     * Sets both numeric parts in one call and leaves the string fields as they were.
     */
    public void setInitialVal(double re, double im){
        initialValRe = re;
        initialValIm = im;
    }
    
    /**
     * Text counterpart of setInitialVal; the numeric fields are untouched.
     */
    public void setInitialValString(String reString, String imString){
        initialValReString = reString;
        initialValImString = imString;
    }
    
    protected boolean plotRoots = false;

    public boolean isPlotRoots()
    {
        return plotRoots;
    }

    public void setPlotRoots(boolean plotRoots)
    {
        this.plotRoots = plotRoots;
    }
    
    /**
     * Stored as given, with no range check.
     */
    protected int domainChoiceIndex = 0;

    public int getDomainChoiceIndex()
    {
        return domainChoiceIndex;
    }

    public void setDomainChoiceIndex(int domainChoiceIndex)
    {
        this.domainChoiceIndex = domainChoiceIndex;
    }
    
    /**
     * Held as a plain count; this class compares it with no root list.
     */
    protected int originalGrapherNumRoots = 0;

    public int getOriginalGrapherNumRoots()
    {
        return originalGrapherNumRoots;
    }

    public void setOriginalGrapherNumRoots(int originalGrapherNumRoots)
    {
        this.originalGrapherNumRoots = originalGrapherNumRoots;
    }
    
    /**
     * The bound strings are stored as given, with no parsing and no check that the minimum lies
     * below the maximum.
     */
    protected String xMinString = "";

    public String getXMinString()
    {
        return xMinString;
    }

    public void setXMinString(String xMinString)
    {
        this.xMinString = xMinString;
    }
    protected String xMaxString = "";

    public String getXMaxString()
    {
        return xMaxString;
    }

    public void setXMaxString(String xMaxString)
    {
        this.xMaxString = xMaxString;
    }
    protected String yMinString = "";

    public String getYMinString()
    {
        return yMinString;
    }

    public void setYMinString(String yMinString)
    {
        this.yMinString = yMinString;
    }
    
    protected String yMaxString = "";

    public String getYMaxString()
    {
        return yMaxString;
    }

    public void setYMaxString(String yMaxString)
    {
        this.yMaxString = yMaxString;
    }
    /**
     * Text form only; this class holds no numeric step tolerance.
     */
    protected String stepToleranceString = "";

    public String getStepToleranceString()
    {
        return stepToleranceString;
    }

    public void setStepToleranceString(String stepToleranceString)
    {
        this.stepToleranceString = stepToleranceString;
    }
    
    protected int numIterations = 0;

    public int getNumIterations()
    {
        return numIterations;
    }

    public void setNumIterations(int n)
    {
        this.numIterations = n;
    }
     
}
