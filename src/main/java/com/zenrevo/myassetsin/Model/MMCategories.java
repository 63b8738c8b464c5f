package com.zenrevo.myassetsin.Model;

/**
 * Answer of getCategories_mm. payback stays null until a response with one is parsed.
 */
public class MMCategories {
    private Payback payback;

    public Payback getPayback() {
        return payback;
    }
}
