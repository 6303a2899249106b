SELECT * FROM favorites
