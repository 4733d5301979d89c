#!/bin/sh
# Run by exec-maven-plugin (generate-sources) in the project directory, after
# maven-dependency-plugin wrote the resolved AARs (':'-separated paths) to target/aars.txt.
set -e
T=target
rm -rf $T/aar $T/classes $T/src   # stale library classes would linger; everything in there is rebuilt below and later
mkdir -p $T/aar $T/generated-sources/r
# the sources that Kotlin and javac compile: src/main/java and the stand-ins in stubs/
cp -r src/main/java $T/src
[ -d stubs ] && cp -r stubs/. $T/src/   # stand-ins for what can't be had here (see README)
res=; pkgs=
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes             # library classes -> compile + test classpath
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  pkgs="$pkgs:$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$d/AndroidManifest.xml")"
  [ -d "$d/res" ] || continue
  res="$res -S $d/res"
  # aapt v1 quirks: no <id name=".."/>, no format on android: attrs in a declare-styleable,
  # no forward @id/ reference inside one layout (@+id/ means the same and is accepted)
  find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/"@id\//"@+id\//g' {} +
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" -J $T/generated-sources/r -F $T/resources.ap_
# thin library R classes: each library R.<type> extends the app's, whose fields it inherits
A=$T/generated-sources/r/com/example/raccoon/dialogwidget/R.java
types=$(sed -n 's/^    public static final class \([a-z]*\) {$/\1/p' $A)
sed -i 's/^    public static final class /    public static class /' $A
for p in $(echo "${pkgs#:}" | tr ':' ' '); do
  [ "$p" = com.example.raccoon.dialogwidget ] && continue
  { echo "package $p; public final class R {"
    for t in $types; do echo "  public static final class $t extends com.example.raccoon.dialogwidget.R.$t {}"; done
    echo "}"; } > $T/generated-sources/r/$(echo $p | tr . /)/R.java
done
