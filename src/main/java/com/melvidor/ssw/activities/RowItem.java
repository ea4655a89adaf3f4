/*
 * Holds a name and an ID string as a mutable pair. The fields are reachable through getters,
 * setters and package access.
 */
package com.melvidor.ssw.activities;

class RowItem {
    String Name,ID;

    public RowItem(String Name, String ID) {
        this.Name = Name;
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
