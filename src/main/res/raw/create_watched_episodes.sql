CREATE TABLE watched_episodes (
    name_id TEXT NOT NULL REFERENCES movies(name_id),
    episode_key TEXT NOT NULL,
    PRIMARY KEY (name_id, episode_key)
    )
