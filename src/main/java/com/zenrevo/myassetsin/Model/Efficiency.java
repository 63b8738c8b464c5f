/*
 * Carries two IE-labelled string values, ie3 and ie2, with plain accessors and a debug toString.
 */
package com.zenrevo.myassetsin.Model;

public class Efficiency
{
    /**
     * Both fields start as empty strings rather than null, so callers can concatenate or compare
     * them before any setter runs.
     */
    private String ie3 = "";

    private String ie2 = "";

    public String getIe3 ()
    {
        return ie3;
    }

    public void setIe3 (String ie3)
    {
        this.ie3 = ie3;
    }

    public String getIe2 ()
    {
        return ie2;
    }

    public void setIe2 (String ie2)
    {
        this.ie2 = ie2;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [ie3 = "+ie3+", ie2 = "+ie2+"]";
    }
}
