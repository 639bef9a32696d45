package distant.plate.basically.sand;
