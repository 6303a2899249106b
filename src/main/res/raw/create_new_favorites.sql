CREATE TABLE favorites (
    zona_id INTEGER PRIMARY KEY REFERENCES movies(zona_id),
    added_at REAL NOT NULL DEFAULT (julianday('now'))
    )
