CREATE TABLE movies (
    zona_id INTEGER PRIMARY KEY,
    cover TEXT,
    mobi_link_id INTEGER,
    name_eng TEXT,
    name_rus TEXT,
    name_id TEXT UNIQUE,
    rating REAL,
    rating_kinopoisk REAL,
    rating_kinopoisk_count INTEGER,
    rating_imdb REAL,
    rating_imdb_count INTEGER,
    serial INTEGER,
    serial_ended INTEGER,
    serial_end_year INTEGER,
    year INTEGER
    )
