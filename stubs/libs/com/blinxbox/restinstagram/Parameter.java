// Stand-in for com.blinxbox.restinstagram.Parameter (not served). Written from the app's callers: one
// query parameter of an Instagram API request.
package com.blinxbox.restinstagram;

public class Parameter {

    public final String name;
    public final String value;

    public Parameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
