/*
 * Runs Newton iteration for sin(z): each step maps z to z − sin z / cos z. A point counts as
 * converged once it lies within the criterion of the nearest multiple kπ. Because there is no
 * fixed set of roots, they are learned while iterating: notConverged hands kπ to compareRoots,
 * which appends each new value to roots and keeps rootOrder as the roots indices sorted by value.
 * whichRoot is therefore a discovery index that stays valid as more roots arrive, and both arrays
 * grow by incrementBy when full.
 */
package com.bribefen.complexnewttool;

import com.bribefen.complex.Complex;
import com.bribefen.fractalgrapher.ComplexNewtonFuncAbstractClass;
import java.util.Arrays;

public class Func5 extends ComplexNewtonFuncAbstractClass
{
    
    /**
     * Growth step used by allocateMoreMemory; it must be positive, or insertRoot writes
     * roots[numRoots] past the end once the arrays are full.
     */
    protected int incrementBy = 20;

    public int getIncrementBy()
    {
        return incrementBy;
    }

    public void setIncrementBy(int incrementBy)
    {
        this.incrementBy = incrementBy;
    }
    protected int maxNumRoots = 30;
    
    public int getMaxNumRoots()
    {
        return maxNumRoots;
    }

    public void setMaxNumRoots(int maxNumRoots)
    {
        // The arrays follow the new maximum, which keeps the roots already held and the first slot
        // that compareRoots writes.
        this.maxNumRoots = Math.max(maxNumRoots, Math.max(numRoots, 1));
        roots = Arrays.copyOf(roots, this.maxNumRoots);
        rootOrder = Arrays.copyOf(rootOrder, this.maxNumRoots);
        // After copyOf, any added slots are null, so every slot from numRoots up gets a fresh zero
        // Complex. Example: with numRoots 5, a request of 2 leaves the maximum at 5.
        for (int i = numRoots; i <= this.maxNumRoots - 1; i++)
        {
            roots[i] = new Complex(0.0, 0);
        }
    }
    
    public Func5()
    {
        functionType = 2;
        newtonMapString = "z-sin(z)/cos(z)";

        numRoots = 0; 
        // Every slot gets a Complex now because compareRoots and insertRoot only call setRe on
        // existing entries. The arrays must stay as long as maxNumRoots, and only
        // allocateMoreMemory and setMaxNumRoots resize them.
        roots = new Complex[maxNumRoots];
        for (int i = 0; i <= maxNumRoots - 1; i++)
        {
            roots[i] = new Complex(0.0, 0);
        }
        
        rootOrder = new int[maxNumRoots];
        defaultConvergenceCriterionVal = 1.0;
        setConvergenceCriterionVal(defaultConvergenceCriterionVal);        
    }
    
    @Override
    public Complex f(Complex z)
    {
        Complex answer = new Complex(z);
        return answer.sin();
    }
    
    @Override
    public Complex fdot(Complex z)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public boolean notConverged(Complex z)
    {
        boolean answer = true;
        // Picks the nearest multiple of π by real part. For z = 3.2+0.1i, 3.2/π ≈ 1.02 rounds to
        // 1, so the candidate is π and the squared distance is about 0.0034 + 0.01 = 0.0134.
        double whichPI = Math.round(z.re()/Math.PI);
        if ((z.re()-whichPI*Math.PI)*(z.re()-whichPI*Math.PI) + z.im()*z.im() <= convergenceCriterionValSquared)
        {
            answer = false;
            whichRoot = compareRoots(whichPI*Math.PI);
        }
        return answer;
    }
 
    @Override
    public Complex NewtonStep(Complex z)
    {
       // cos is the derivative of sin, so this is the Newton step z − tan z.
       return z.sub(z.sin().div(z.cos())); 
    }
    
    // Finds the index of rootVal among the known roots, walking the real-part ordering
    // kept in rootOrder from the last match; a new root is inserted in sorted position.
    private int compareRoots(double rootVal)
    {
        boolean rootNotFound = true;
        if(this.numRoots == 0)
        {
            roots[0].setRe(rootVal);
            rootOrder[0] = 0;
            this.lastRootLocation = 0;
            numRoots++;
        }
        else
        {
            // Each pass moves lastRootLocation one position through the sorted order toward
            // rootVal, starting where the previous lookup ended, so a repeat of the same root
            // stops on the first test.
            while(rootNotFound)
            {
                // The tolerance can be tiny because each root is an integer times Math.PI, and the
                // same integer always yields the same double.
                if(Math.abs(rootVal - roots[rootOrder[lastRootLocation]].re()) < rootComparisonTolerance)
                {
                    rootNotFound = false;
                    continue;
                }
                if(rootVal > roots[rootOrder[lastRootLocation]].re())
                {
                    lastRootLocation++;
                    if(lastRootLocation <= numRoots-1 && Math.abs(rootVal - roots[rootOrder[lastRootLocation]].re()) < rootComparisonTolerance)
                    {
                        rootNotFound = false;
                        continue;
                    }
                    // rootVal is past the largest root or lies between two neighbours, so it
                    // belongs at this position.
                    if(lastRootLocation > numRoots-1 || rootVal < roots[rootOrder[lastRootLocation]].re())
                    {
                       insertRoot(rootVal, lastRootLocation);
                       rootNotFound = false;
                       continue;
                    }                 
                }
                else
                {
                    lastRootLocation--;
                    if(lastRootLocation >= 0 && Math.abs(rootVal - roots[rootOrder[lastRootLocation]].re()) < rootComparisonTolerance)
                    {
                        rootNotFound = false;
                        continue;
                    }
                    // rootVal is below the smallest root or above this neighbour, so the position
                    // steps back up by one and the new root goes just above it.
                    if(lastRootLocation < 0 || rootVal > roots[rootOrder[lastRootLocation]].re())
                    {
                        lastRootLocation++;
                        insertRoot(rootVal, lastRootLocation);
                        rootNotFound = false;
                        continue;  
                    } 
                }
            }
        }
        // Example: finding 0, then π, then −π leaves roots = [0, π, −π] and rootOrder = [2, 0, 1],
        // and the −π lookup returns 2.
        return rootOrder[lastRootLocation];
    }
    
    private void insertRoot(double rootVal, int rootLocation)
    {
        if(numRoots >= maxNumRoots)
        {
            allocateMoreMemory();
        }
        // The value always takes the next free slot of roots, so indices already returned stay
        // valid. Only rootOrder is reordered, shifting later positions up to open rootLocation.
        roots[numRoots].setRe(rootVal);
        if(rootLocation == numRoots)
           rootOrder[numRoots] = numRoots;
        else
        {
            for(int i = numRoots; i > rootLocation; i--)
            {
                rootOrder[i] = rootOrder[i-1];
            }
            rootOrder[rootLocation] = numRoots;
        }
        numRoots++;
    }
    
    private void allocateMoreMemory()
    {
        int oldMaxNumRoots = maxNumRoots;
        maxNumRoots += incrementBy;
        Complex[] tempRoot = new Complex[oldMaxNumRoots];
        int[] tempRootOrder = new int[oldMaxNumRoots];
        for (int i =0; i <= oldMaxNumRoots - 1; i++)
        {
           tempRoot[i] = roots[i];
           tempRootOrder[i] = rootOrder[i];
        }
        roots = new Complex[maxNumRoots];
        rootOrder = new int[maxNumRoots];
        for (int i = 0; i <= oldMaxNumRoots - 1; i++)
        {
            roots[i] = tempRoot[i];
            rootOrder[i] = tempRootOrder[i];
        }
        // Existing Complex references carry over. Only the new tail gets fresh zero entries, which
        // insertRoot needs because it calls setRe. With the defaults, 30 slots grow to 50.
        for (int i = oldMaxNumRoots; i <= maxNumRoots - 1; i++)
        {
            roots[i] = new Complex(0.0, 0);
        }        
    }
    
    /**
     * Sorted position where the last compareRoots call ended; it persists between calls as the
     * next walk's starting point.
     */
    private int lastRootLocation = 0;
    private int[] rootOrder = null;
    private double rootComparisonTolerance = 1e-12;
    
    @Override
    public Complex getInitialValue()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
