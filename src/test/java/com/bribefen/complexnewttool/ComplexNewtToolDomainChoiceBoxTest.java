/*
 * Checks the domain choice box on its own. Choosing a fixed domain sends its bounds and text to
 * the registered listener. Choosing the capture entry inserts the current domain as a new entry
 * just above it and sends nothing. Choosing that entry later sends it back, and the last entry
 * removes every captured one.
 */
package com.bribefen.complexnewttool;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ComplexNewtToolDomainChoiceBoxTest
{
    @Test
    void fixedDomainsAreSentCapturedOnesAddedSentBackAndRemoved()
    {
        ComplexNewtToolDomainChoiceBox box = new ComplexNewtToolDomainChoiceBox();
        List<String> sent = new ArrayList<>();
        box.registerObject((xMin, xMax, yMin, yMax, xMinString, xMaxString, yMinString, yMaxString) ->
            sent.add(xMin + " " + xMax + " " + yMin + " " + yMax + " "
                     + xMinString + " " + xMaxString + " " + yMinString + " " + yMaxString));

        // The capture and remove entries start at indices 7 and 8 of 9, and each capture pushes
        // both down by one.
        String captureLabel = box.getItemAt(7), removeLabel = box.getItemAt(8);
        box.setSelectedIndex(3);
        assertEquals(List.of("-3.0 3.0 -3.0 3.0 -3 3 -3 3"), sent);

        box.setCurrentDomainRangeVals(0, 2, -1, 0.5, "0", "2", "-1", ".5");
        box.setSelectedIndex(7);
        assertEquals(10, box.getItemCount());
        assertEquals(7, box.getSelectedIndex());
        assertEquals("[0,2] x [-1,.5]", box.getItemAt(7));
        assertEquals(1, sent.size());

        box.setSelectedIndex(1);
        // Capture now sits at 8, and choosing index 1 made [-1,1] x [-1,1] the current domain,
        // which is what gets stored.
        box.setSelectedIndex(8);
        assertEquals(11, box.getItemCount());
        assertEquals("[-1,1] x [-1,1]", box.getItemAt(8));
        // The third message carries the captured domain with its strings as typed, so ".5" stays
        // ".5" while the number prints as 0.5.
        box.setSelectedIndex(7);
        assertEquals("0.0 2.0 -1.0 0.5 0 2 -1 .5", sent.get(2));

        // Removing leaves 9 entries with both labels back at 7 and 8, while the current domain
        // stays the one last sent, so capturing again gives the same label.
        box.setSelectedIndex(box.getItemCount() - 1);
        assertEquals(9, box.getItemCount());
        assertEquals(captureLabel, box.getItemAt(7));
        assertEquals(removeLabel, box.getItemAt(8));
        box.setSelectedIndex(7);
        assertEquals("[0,2] x [-1,.5]", box.getItemAt(7));
    }
}
