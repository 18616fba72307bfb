package com.lanvelio.Cosmos.ViewModel;

/**
 * One entry of a pick-list (doctor, hospital, reason, medical procedure): the shown name and the
 * server id as text. index is the entry's position in the reply, not the server id.
 */
public class DRGoP {
    private int index;
    private String name;
    private String providerid;

    public DRGoP(int index, String name, String providerid) {
        this.index = index;
        this.name = name;
        this.providerid = providerid;
    }

    public String getName() {
        return name;
    }

    public String getProviderid() {
        return providerid;
    }
}
