/*
 * One product entry parsed from the reply's data array and serialized back to the listener.
 */
package com.garvito.oops.convert.party;

public class ConvertSuccess {
    public String name;
    public int count;
    public String type;
}
