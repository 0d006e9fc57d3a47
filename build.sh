#!/usr/bin/env bash
# Build steps that the pom calls (argument: the JDK's home): puts the androidx AARs' classes in
# target/classes, links the resources with aapt2 into target/app.apk, compiles the libraries' R
# classes (the app keeps its own R.java), and builds libHello.so from src/main/cpp.
set -euo pipefail
jdk=$1 t=target
mkdir -p $t/res $t/gen $t/native
overlays=() pkgs=
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  pkgs+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"):
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$t/res/$(basename "$d").zip"
    overlays+=(-R "$t/res/$(basename "$d").zip")
  fi
done
aapt2 compile --dir src/main/res -o $t/res/app.zip
aapt2 link -o $t/app.apk -I $t/aar/android-all-14.jar --manifest src/main/AndroidManifest.xml \
  $t/res/app.zip "${overlays[@]}" --auto-add-overlay --java $t/gen --extra-packages "${pkgs%:}"
rm -rf $t/gen/com/example
"$jdk/bin/javac" -encoding UTF-8 -d $t/classes $(find $t/gen -name R.java)
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o $t/native/libHello.so src/main/cpp/*.c
