#!/usr/bin/env bash
# Starts the app as its users do: the launcher window (or the named one) under Robolectric, the Android
# host here, then plays the steps as a user's taps and typing. Usage: bash run.sh [Window] [step ...]
# Steps: tap:ID-or-TEXT  type:ID=TEXT  row:ID:INDEX  longrow:ID:INDEX  day:MONTH:N  swipe:ID:left|right  photo:PATH
# back  wait:MS  notify  shot
# and, first, extra:KEY=VALUE (i:5 for a number, b:true for a flag) for the named window.
set -e
cd "$(dirname "$0")"
b="${BUILD_DIR:-target}"   # another build folder (absolute), if target/ is in use
window=""
if [ $# -gt 0 ] && [[ "$1" != *:* ]] && [ "$1" != back ] && [ "$1" != notify ] && [ "$1" != shot ]; then window="$1"; shift; fi
if [ ! -f $b/test-classes/app/driver/Driver.class ] || [ -n "$(find src stubs pom.xml -newer $b/test-classes/app/driver/Driver.class -print -quit)" ]; then
	mvn -B -q test-compile -Dbuild.dir="$(realpath -m "$b")"
fi
[ -f $b/cp.txt ] && [ $b/cp.txt -nt pom.xml ] || mvn -B -q dependency:build-classpath -Dbuild.dir="$(realpath -m "$b")" -Dmdep.outputFile=$b/cp.txt >/dev/null
cp="$b/test-classes:$b/classes:$(cat $b/cp.txt)"
steps=$b/driver-steps.txt
printf '%s\n' "$@" > "$steps"
web_port=${WEB_PORT:-18080}; weather_port=${WEATHER_PORT:-18081}
server_pid=""
if [ -f $b/classes/server/StandInServers.class ]; then
	java -cp "$cp" server.StandInServers "$web_port" "$weather_port" $b/server-data > $b/servers.log 2>&1 &
	server_pid=$!
	trap '[ -n "$server_pid" ] && kill $server_pid 2>/dev/null' EXIT
	for i in $(seq 1 50); do grep -q ready $b/servers.log 2>/dev/null && break; sleep 0.2; done
fi
java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 -Drobolectric.logging.enabled=false \
	-Dqmweb.base="http://127.0.0.1:$web_port/qmweb" -Dweather.base="http://127.0.0.1:$weather_port" \
	-Ddriver.window="$window" -Ddriver.steps="$steps" -Ddriver.png=$b/screen.png \
	-cp "$cp" org.junit.runner.JUnitCore app.driver.Driver 2>$b/driver.log | grep -v '^\(JUnit version\|Time:\|OK (\|\.\|$\)' || true
