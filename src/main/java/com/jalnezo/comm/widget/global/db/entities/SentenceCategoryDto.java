package com.jalnezo.comm.widget.global.db.entities;

/** A category of sentences (lyrics, quotes): its id and shown name. */
public class SentenceCategoryDto {
    public long id;
    public String name;

    /**
     * Both fields are public and mutable and are stored as given.
     */
    public SentenceCategoryDto(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
