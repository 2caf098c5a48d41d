// Page script run after the helper page loads; the reader fills in 'DEFAULT_BASE_URL' and 'CURRENT_ENV' first.
