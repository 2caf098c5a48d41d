// Page script run after the helper page loads.
