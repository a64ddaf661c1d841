package com.bribefen.domainchoicebox;

/**
 * An object registered with a DomainChoiceBox, handed each domain the box sends.
 */
public interface DomainChoiceBoxRegisteredObject
{
    void updateDomainRangeVals(double xMin, double xMax, double yMin, double yMax,
                               String xMinString, String xMaxString,
                               String yMinString, String yMaxString);
}
