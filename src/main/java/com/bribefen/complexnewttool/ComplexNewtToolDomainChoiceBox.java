/*
 * Offers a list of plotting domains for the complex Newton tool: seven fixed square windows
 * centred on the origin, then the parent's captured and label entries. putDomainRangeVals turns
 * the selected index into numeric bounds and matching strings and passes both to
 * updateRegisteredObjects. Indices past the fixed windows read from the inherited captured arrays.
 */
package com.bribefen.complexnewttool;

import com.bribefen.domainchoicebox.DomainChoiceBox;

/**
 * A class that extends the DomainChoiceBox into the box that
 * controls the canvas domain, with a set of default domains
 */
public class ComplexNewtToolDomainChoiceBox extends DomainChoiceBox
{

  /**
   * A Constructor that creates all the domain choices
   */
  public ComplexNewtToolDomainChoiceBox()
  {

    super();

    // Must equal the number of fixed addItem calls below, because putDomainRangeVals subtracts it
    // from the selected index to reach the captured arrays.
    numFixedSlots = 7;

    addItem("[-0.1,0.1] x [-0.1,0.1]");
    addItem("[-1,1] x [-1,1]");
    addItem("[-2,2] x [-2,2]");
    addItem("[-3,3] x [-3,3]");
    addItem("[-5,5] x [-5,5]");
    addItem("[-10,10] x [-10,10]");
    addItem("[-50,50] x [-50,50]");
    // The label entries come after the seven fixed windows, so fixed window k keeps index k in
    // putDomainRangeVals.
    addItem(capturedLabel);
    addItem(removeLabel);
    // Index 1 starts the view on [-1,1] x [-1,1].
    setSelectedIndex(1);
  }// end ComplexNewtToolDomainChoiceBox()


  /**
   *  Specifies the values associated with each position of the domain
   *  choiceBox.
   */
  public void putDomainRangeVals()
  {

    double xMin = 0;
    double xMax = 0;
    double yMin = 0;
    double yMax = 0;

    // Each bound is kept both as a double and as its own text, and both forms are passed to
    // updateRegisteredObjects.
    String xMinString = "";
    String xMaxString = "";
    String yMinString = "";
    String yMaxString = "";

    // Indices at or past numFixedSlots + numCapturedSlots skip the whole block, so nothing is sent
    // and registered objects keep their previous domain.
    if(getSelectedIndex() < (numFixedSlots + numCapturedSlots))
    {
      if(getSelectedIndex() == 0)
      {
        xMin = -0.1;
        xMinString = "-0.1";
        xMax = 0.1;
        xMaxString = "0.1";
        yMin = -0.1;
        yMinString = "-0.1";
        yMax = 0.1;
        yMaxString = "0.1";
      }

      else if(getSelectedIndex() == 1)
      {
        xMin = -1;
        xMinString = "-1";
        xMax = 1;
        xMaxString = "1";
        yMin = -1;
        yMinString = "-1";
        yMax = 1;
        yMaxString = "1";

      }

      else if(getSelectedIndex() == 2)
      {
        xMin = -2;
        xMinString = "-2";
        xMax = 2;
        xMaxString = "2";
        yMin = -2;
        yMinString = "-2";
        yMax = 2;
        yMaxString = "2";

      }

      else if(getSelectedIndex() == 3)
      {
        xMin = -3;
        xMinString = "-3";
        xMax = 3;
        xMaxString = "3";
        yMin = -3;
        yMinString = "-3";
        yMax = 3;
        yMaxString = "3";

      }

      else if(getSelectedIndex() == 4)
      {
        xMin = -5;
        xMinString = "-5";
        xMax = 5;
        xMaxString = "5";
        yMin = -5;
        yMinString = "-5";
        yMax = 5;
        yMaxString = "5";

      }

      else if(getSelectedIndex() == 5)
      {
        xMin = -10;
        xMinString = "-10";
        xMax = 10;
        xMaxString = "10";
        yMin = -10;
        yMinString = "-10";
        yMax = 10;
        yMaxString = "10";

      }

      else if(getSelectedIndex() == 6)
      {
        xMin = -50;
        xMinString = "-50";
        xMax = 50;
        xMaxString = "50";
        yMin = -50;
        yMinString = "-50";
        yMax = 50;
        yMaxString = "50";

      }

      else
      {

        // Captured windows are read from position 0 of their arrays, so with numFixedSlots 7 a
        // selected index of 8 reads element 1 of each captured array.
        xMin = capturedXMin[getSelectedIndex() - numFixedSlots];
        xMinString = capturedXMinString[getSelectedIndex() - numFixedSlots];
        xMax = capturedXMax[getSelectedIndex() - numFixedSlots];
        xMaxString = capturedXMaxString[getSelectedIndex() - numFixedSlots];
        yMin = capturedYMin[getSelectedIndex() - numFixedSlots];
        yMinString = capturedYMinString[getSelectedIndex() - numFixedSlots];
        yMax = capturedYMax[getSelectedIndex() - numFixedSlots];
        yMaxString = capturedYMaxString[getSelectedIndex() - numFixedSlots];
      }

      updateRegisteredObjects(xMin, xMax, yMin, yMax,
              xMinString, xMaxString, yMinString, yMaxString);
    }// end if

  }//end putDomainRangeVals



}//end class ComplexNewtToolDomainChoiceBox
