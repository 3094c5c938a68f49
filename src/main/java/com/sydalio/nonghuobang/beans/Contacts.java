/*
 * Wraps a list of Contact objects; the list stays null until setContacts is called.
 */
package com.sydalio.nonghuobang.beans;

import java.util.List;

public class Contacts {

    private List<Contact> contacts;

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }

}
