#!/bin/bash
# Runs in generate-sources (see pom.xml). Needs Debian's aapt + android-framework-res.
# $1 = target dir, $2 = app package. AARs were copied to $1/aar by maven-dependency-plugin.
set -euo pipefail
T=$1; APP_PKG=$2
FW=/usr/share/android-framework-res/framework-res.apk
U=$T/aar-unpacked; R=$T/generated-sources/r
rm -rf "$U" "$R"; mkdir -p "$U" "$R" "$T/classes"
S=(); P=()
for f in "$T"/aar/*.aar; do
  d=$U/$(basename "$f" .aar); mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  # AAR classes go straight into target/classes: javac and surefire both see them there
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$T/classes" && jar xf "$j" && rm -f module-info.class); fi
  done
  if [ -s "$d/R.txt" ] && [ -d "$d/res" ]; then
    # aapt from Android 10 (API 29) does not know attrs/colors added after API 29 (android:lStar ...): drop them
    rm -rf "$d"/res/*-v3[0-9]*
    { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i '/android:lStar/d'
    V=$d/res/values/values.xml
    if [ -f "$V" ]; then
      # aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/>;
      # aapt1 refuses a format on an android: attr inside declare-styleable (constraintlayout 2.1.x)
      # and a fraction in <dimen> (material 1.9.0: 30%)
      sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
             -e 's|<attr format="[^"]*" name="android:|<attr name="android:|' \
             -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|' \
             -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|' "$V"
      # aapt2 <macro name="m">v</macro> (material >= 1.6): inline @macro/m -> v everywhere, drop the macros
      sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([\"<]\\)#\2\\1#g|p' "$V" > "$d/macros.sed"
      if [ -s "$d/macros.sed" ]; then
        find "$d/res" -name '*.xml' -exec sed -i -f "$d/macros.sed" {} +
        sed -i '/<macro name=/d' "$V"
      fi
    fi
    # aapt1 does not resolve forward @id/ refs in a layout (material 1.9.0): make them @+id/
    find "$d/res" -path '*/values*' -prune -o -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${S[@]}" \
  --extra-packages "$EXTRA" \
  -J "$R" -F "$T/resources.ap_"
# core >= 1.6 reads R.styleable.ColorStateListItem_android_lStar, dropped above with android:lStar (API 31):
# alias it to ColorStateListItem_lStar (the app attr of the same styleable), so the field exists and indexes in range
find "$R" -name R.java -exec sed -i \
  's|^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);|&\n\1public static final int ColorStateListItem_android_lStar = \2;|' {} +
echo "aapt: R for $APP_PKG + ${#P[@]} library packages"
