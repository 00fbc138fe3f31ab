/*
 * Holds one accordion menu entry: a title, subtitle and channel, plus the genres added one at a
 * time through setGenre.
 */
package com.galratix.app.vplayer.entity;

import java.util.ArrayList;

public class AccordionMenuEntity {
    public String title;
    public String subTitle;
    public String channel;
    public ArrayList<Genre> genres;

    /**
     * Creates the list on first use, so genres stays null until a genre is added.
     */
    public void setGenre(String genreId, String genreTitle) {
        Genre genre = new Genre();
        genre.id = genreId;
        genre.title = genreTitle;

        if (genres == null) {
            genres = new ArrayList<>();
        }
        genres.add(genre);
    }

    public class Genre {
        public String id;
        public String title;
    }
}
