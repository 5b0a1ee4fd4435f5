/* Stand-in for the native library "yrf" that StrongApplication loads in its static init
   (a protector that can't be had here): an empty host library, so that the start runs as written. */
int yrf_stand_in;
